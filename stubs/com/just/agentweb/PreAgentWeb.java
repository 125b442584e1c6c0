/*
 * Stands in for AgentWeb's com.just.agentweb.PreAgentWeb (AgentWeb is not served by the
 * registry): the made AgentWeb before its first page; go(url) loads that page.
 */
package com.just.agentweb;

public final class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.go(url);
        return agentWeb;
    }
}

/*
 * Stands in for AgentWeb's com.just.agentweb.DefaultWebClient (AgentWeb is not served by the
 * registry). Only its OpenOtherPageWays, which tells what a link to another app's page does.
 */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Open the other app's page at once. */
        DERECT,
        /** Never open another app. */
        DISALLOW
    }
}

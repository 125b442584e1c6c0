package com.app.tool.activity;


/**
 * Runs one of two fixed actions picked by kind (the merged library arm is not kept, README). The target and argument must have the types that
 * branch casts to, or run() throws ClassCastException.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                JsonFormatActivity.showFormatted((JsonFormatActivity) this.target, (String[]) this.argument);
                return;
            case 1:
                WechatCoverActivity.showSavedPath((WechatCoverActivity) this.target, (String) this.argument);
                return;
        }
    }
}

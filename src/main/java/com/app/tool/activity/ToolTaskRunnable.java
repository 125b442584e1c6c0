package com.app.tool.activity;

/**
 * Selector 0 expects an IconMakerActivity target and a path string extra; any other selector does
 * nothing.
 */
public final class ToolTaskRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object extra;

	public ToolTaskRunnable(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
	}

	@Override
    public void run() {
        switch (selector) {

            case 0: ((IconMakerActivity)target).showSavedToast((String)extra);
                return;
        }
    }


}

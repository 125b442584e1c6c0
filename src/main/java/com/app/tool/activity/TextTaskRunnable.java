/*
 * Carries a target and a string so the work can be posted and run later, then routes the string by
 * code. Code 0 passes it to the express fetch callback's detail request, and any other code to the
 * sketch screen's saved-path toast method.
 */
package com.app.tool.activity;

public final class TextTaskRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final String text;

    public TextTaskRunnable(Object target, String text, int type) {
        this.type = type;
        this.target = target;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selected = this.type;
        String str = this.text;
        Object owner = this.target;
        switch (selected) {
            case 0:
                ExpressFetchCallback.requestDetail((ExpressFetchCallback) owner, str);
                return;
            default:
                PictureSketchActivity.showSavedPathToast((PictureSketchActivity) owner, str);
                return;
        }
    }
}

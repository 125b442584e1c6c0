/*
 * Handles a soft keyboard editor action by passing the text view, action ID and key event to one
 * of two activities' static handlers. It returns that handler's boolean, which tells Android
 * whether the action was consumed.
 */
package com.app.tool.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.app.xxrjk.base.BaseActivity;

// 输入法动作监听：按 index 转发到对应 Activity 的 handleEditorAction。

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    public final int index;
    public final BaseActivity activity;

    public EditorActionDispatcher(BaseActivity baseActivity2, int i) {
        this.index = i;
        this.activity = baseActivity2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.index) {
            case 0:
                return IconSearchActivity.handleEditorAction((IconSearchActivity) this.activity, textView, actionId, keyEvent);
            // Any index but 0 casts to LanzouUrlActivity.
            default:
                return LanzouUrlActivity.handleEditorAction((LanzouUrlActivity) this.activity, textView, actionId, keyEvent);
        }
    }
}

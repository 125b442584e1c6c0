/*
 * Captures six objects when a dialog or popup is built and hands them, with the clicked view, to
 * one of two static handlers chosen by kind. The fields are typed loosely so one class can serve
 * both argument shapes. The casts in onClick decide what each field must hold.
 */
package com.app.movie.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.databinding.DialogSaveFileBinding;
import com.app.tool.activity.AvatarMakeActivity;

// Forwards a click with the captured views or dialog values to the handler picked by kind
public final class DialogClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object binding;
    public final Object value2;
    public final Object value1;
    /**
     * Typed as KeyEvent.Callback because both TextView and AlertDialog implement it, and those are
     * the two types the branches cast it to.
     */
    public final KeyEvent.Callback callback;
    public final Object context;

    public DialogClickDispatcher(Object owner, Object binding, Object value2, Object value1, KeyEvent.Callback callback, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
        this.value2 = value2;
        this.value1 = value1;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0: PlayerActivity.CustomDrawerPopupView.applySpeedNormal((PlayerActivity.CustomDrawerPopupView) owner, (TextView) binding, (TextView) value2, (TextView) value1, (TextView) callback, (TextView) context, view); break;
        default: AvatarMakeActivity.confirmSaveFile((AvatarMakeActivity) owner, (DialogSaveFileBinding) binding, (String) value2, (String) value1, (AlertDialog) callback, (Context) context, view); break;
        }
    }
}

/*
 * Runs when a dialog is shown and hands the owner, the dialog and an extra data object to one of
 * two setup handlers chosen by the selector.
 */
package com.app.tool.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.databinding.DialogEditsBinding;

import java.util.HashMap;

public final class ToolShowListener implements DialogInterface.OnShowListener {
    public final int selector;
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * A HashMap for selector 0 and a DialogEditsBinding for any other value; the cast follows the
     * selector.
     */
    public final Object data;

	public ToolShowListener(Object owner, AlertDialog dialog, Object data, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
	}

	@Override
    public void onShow(DialogInterface dialogInterface) {
        switch (selector) {

            case 0: AvatarDetailsListCallback.onDialogShow((AvatarDetailsListCallback)owner, dialog, (HashMap)data, dialogInterface); break;

            default: LuckyWheelActivity.onDialogShow((LuckyWheelActivity)owner, dialog, (DialogEditsBinding)data, dialogInterface); break;
        }
    }


}

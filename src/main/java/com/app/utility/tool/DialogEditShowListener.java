/*
 * Show listener that, once the dialog appears, calls ItemOnClick.setupSearchDialogButtons with the
 * dialog, binding, context and shown DialogInterface; it mirrors DialogEditAltShowListener but
 * routes to the search-dialog setup.
 */
package com.app.utility.tool;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.databinding.DialogEditsBinding;

final public class DialogEditShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final AlertDialog dialog;
    public final DialogEditsBinding binding;
    public DialogEditShowListener(Context context, AlertDialog dialog, DialogEditsBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ItemOnClick.setupSearchDialogButtons(dialog, binding, context, dialogInterface);
    }
}

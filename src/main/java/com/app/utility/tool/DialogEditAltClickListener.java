/*
 * Click listener that forwards the clicked view, together with the dialog, its binding and the
 * context captured at construction, to ItemOnClick.confirmAndOpenUrl, so the dialog's handling
 * stays in that one method.
 */
package com.app.utility.tool;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.databinding.DialogEditsBinding;

final public class DialogEditAltClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;
    public final DialogEditsBinding binding;
    public DialogEditAltClickListener(Context context, AlertDialog dialog, DialogEditsBinding binding) {
        this.binding = binding;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ItemOnClick.confirmAndOpenUrl(binding, dialog, context, view);
    }
}

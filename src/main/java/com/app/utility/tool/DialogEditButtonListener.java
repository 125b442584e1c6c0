/*
 * Click listener holding just the dialog and its binding, with no context, which passes them and
 * the clicked view on to ItemOnClick.validateInput.
 */
package com.app.utility.tool;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.xxrjk.databinding.DialogEditsBinding;

final public class DialogEditButtonListener implements View.OnClickListener {
    public final DialogEditsBinding binding;
    public final AlertDialog dialog;
    public DialogEditButtonListener(AlertDialog dialog, DialogEditsBinding binding) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ItemOnClick.validateInput(binding, dialog, view);
    }
}

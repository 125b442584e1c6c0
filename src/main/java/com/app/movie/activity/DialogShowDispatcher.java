/*
 * Holds an owner, a dialog and one extra object until the dialog is shown, then passes them with
 * the shown DialogInterface to a static handler chosen by kind. The dialog is stored as an
 * AppCompatDialog and narrowed to an AlertDialog or a BottomSheetDialog in each branch.
 */
package com.app.movie.activity;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.app.xxrjk.databinding.DialogEditsBinding;
import com.app.xxrjk.databinding.DialogMusicPlayBinding;
import com.app.xxrjk.fragment.SniffAudioFragment;
import com.app.utility.tool.ItemOnClick;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

// Forwards a dialog's show event to the handler picked by kind
public final class DialogShowDispatcher implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final AppCompatDialog dialog;
    public final Object extra;

    public DialogShowDispatcher(Object owner, AppCompatDialog dialog, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }

    /**
     * Fixes kind to 2, which onShow routes to the default branch. It stores the binding in owner
     * and the context in extra, the slots that branch casts them from.
     */
    public DialogShowDispatcher(Context context, AlertDialog dialog, DialogEditsBinding binding) {
        this.kind = 2;
        this.dialog = dialog;
        this.owner = binding;
        this.extra = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Any kind other than 0 or 1 falls to the default branch.
        switch (kind) {
        case 0: MovieDetailsActivity.onDetailsDialogShow((MovieDetailsActivity) owner, (AlertDialog) dialog, (HashMap) extra, dialogInterface); break;
        case 1: SniffAudioFragment.onMusicSheetShow((SniffAudioFragment) owner, (BottomSheetDialog) dialog, (DialogMusicPlayBinding) extra, dialogInterface); break;
        default: ItemOnClick.setupExtraDialogButtons((AlertDialog) dialog, (DialogEditsBinding) owner, (Context) extra, dialogInterface); break;
        }
    }
}

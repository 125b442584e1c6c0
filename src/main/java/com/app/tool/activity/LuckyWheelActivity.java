/*
 * Shows a wheel of names that the user can edit and spin. The names are kept as one delimited
 * string in SharedPreferences: initActivity reads that string, splits it into list and passes the
 * list to the wheel view. The edit dialog splits the new text the same way and writes it back
 * under the same key. The dialog's save button is wired only after the dialog is shown, so a blank
 * entry shows an inline error instead of closing the dialog. The static dispatch methods let
 * listener objects reach the private handlers, and stringDecrypt supplies the text and keys these
 * steps use.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLuckyWheelBinding;
import com.app.xxrjk.databinding.DialogEditsBinding;
import com.app.utility.tool.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class LuckyWheelActivity extends BaseActivity<ActivityLuckyWheelBinding> {
    /**
     * Current wheel entries. It is replaced with a new list on load and on each save, never edited
     * in place, and it is the list the wheel view was last given.
     */
    private ArrayList<String> list = new ArrayList<>();

    private void onBackClick(View v) {
        finish();
    }

    private WindowInsetsCompat onApplyWindowInsets(
            View v,
            WindowInsetsCompat insets,
            com.google.android.material.internal.ViewUtils.RelativePadding initialPadding) {
        // Runs each time insets arrive. The button keeps a 20 dp margin on every side, and the
        // bottom margin also adds the system bottom inset so the button sits above the navigation
        // bar; with density 2 and a 48 px inset the bottom margin is 40 + 48 = 88 px.
        CoordinatorLayout.LayoutParams mlp =
                (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
        mlp.setMargins(
                (int)
                        com.google.android.material.internal.ViewUtils.dpToPx(
                                context, 20),
                (int)
                        com.google.android.material.internal.ViewUtils.dpToPx(
                                context, 20),
                (int)
                        com.google.android.material.internal.ViewUtils.dpToPx(
                                context, 20),
                insets.getSystemWindowInsetBottom()
                        + (int)
                                com.google.android.material.internal.ViewUtils.dpToPx(
                                        context, 20));
        // The insets are returned as received, not consumed.
        return insets;
    }

    private static void onAnimationEnd(int index) {}

    private void onSaveClick(
            DialogEditsBinding dialogEditsBinding, AlertDialog dialog, View v) {
        // Empty or null text keeps the dialog open and shows an error on the input layout; the
        // text watcher set in onEditClick turns that error off again on the next edit.
        if (TextUtils.isEmpty(dialogEditsBinding.textInputEditText.getText())) {
            dialogEditsBinding.textInputLayout.setError(stringDecrypt("", 36));
            dialogEditsBinding.textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();
            // String.split treats its argument as a regular expression and drops trailing empty
            // pieces, so text that ends in separators gives no blank entries at the end of the
            // wheel.
            list =
                    new ArrayList<String>(
                            Arrays.asList(
                                    String.valueOf(
                                                    dialogEditsBinding
                                                            .textInputEditText
                                                            .getText())
                                            .split(stringDecrypt("", 36))));
            binding.rotatePan.setNames(list);
            // The raw text is stored, not the split list, and initActivity splits it again on
            // load. apply writes asynchronously, so the wheel update above does not wait for the
            // write.
            LuckyWheelActivity.this
                    .getSharedPreferences(stringDecrypt("", 36), MODE_PRIVATE)
                    .edit()
                    .putString(
                            stringDecrypt("", 36),
                            String.valueOf(
                                    dialogEditsBinding.textInputEditText.getText()))
                    .apply();
        }
    }

    private static void onCancelClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDialogShow(
            AlertDialog dialog,
            DialogEditsBinding dialogEditsBinding,
            DialogInterface dialogInterface) {

        // The buttons are fetched here because they are available only once the dialog is shown.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Replacing the positive listener after show stops the default behaviour of dismissing on
        // any click, so onSaveClick decides when the dialog closes.
        positiveButton.setOnClickListener(
                new DialogMapClickListener2(this, dialogEditsBinding, dialog));

        negativeButton.setOnClickListener(new ToolbarClickListener(4, dialog));
    }

    private void onEditClick(View v) {
        // The dialog and its binding are built fresh on every click, so nothing from an earlier
        // dialog is reused.
        DialogEditsBinding dialogEditBinding =
                DialogEditsBinding.inflate(LayoutInflater.from(context));
        // Both buttons get null listeners at build time; their real click handling is attached in
        // onDialogShow.
        AlertDialog dialog =
                new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(stringDecrypt("", 36), null)
                        .setNegativeButton(stringDecrypt("", 36), null)
                        .create();
        dialog.setTitle(stringDecrypt("", 36));
        dialog.setMessage(stringDecrypt("", 36));
        dialog.setView(dialogEditBinding.getRoot());
        dialogEditBinding.textInputLayout.setHint(stringDecrypt("", 36));
        // Prefills the field with the saved text, or with the default given here when nothing has
        // been saved yet, so the user edits the current entries.
        dialogEditBinding.textInputEditText.setText(
                getSharedPreferences(stringDecrypt("", 36), MODE_PRIVATE)
                        .getString(
                                stringDecrypt("", 36),
                                stringDecrypt("", 36)));
        dialogEditBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogEditBinding.textInputEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        dialogEditBinding.textInputLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
        // The show listener must be set before show so that onDialogShow runs and wires the
        // buttons.
        dialog.setOnShowListener(new ToolShowListener(this, dialog, dialogEditBinding, 1));
        dialog.show();
    }

    private void onSpinClick(View v) {
        binding.luckPanLayout.rotate(-1, 100);
    }

    // Decodes a hex string, then undoes the chained XOR derived from the key.
    public static String stringDecrypt(String stringHex, int key) {
        // Each pair of characters becomes one byte, with the characters' positions in the lookup
        // string giving the high and low four bits. The first byte is then XORed with a fixed
        // constant, and each later byte with the previous output byte and a byte derived from key.
        // For bytes b0 and b1 this gives out0 = b0 ^ c and out1 = out0 ^ b1 ^ k. Any exception is
        // printed and an empty string is returned.
        try {
            int length = stringHex.length() / 2;
            char[] hexChars = stringHex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int position = i * 2;
                bytes[i] =
                        (byte)
                                ((("".indexOf(hexChars[position]) << 4)
                                        | "".indexOf(hexChars[position + 1])));
            }
            byte newKey = (byte) (key ^ 0x43);
            byte previous = (byte) (bytes[0] ^ 0x7c);
            bytes[0] = previous;
            for (int i = 1; i < length; i++) {
                previous = (byte) (previous ^ bytes[i] ^ newKey);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Static entry points used by the listener classes.
    public static void dispatchSaveClick(
            LuckyWheelActivity activity, DialogEditsBinding dialogEditsBinding, AlertDialog dialog, View v) {
        // These wrappers only forward to the private handler on the given activity and add no
        // logic of their own.
        activity.onSaveClick(dialogEditsBinding, dialog, v);
    }

    public static WindowInsetsCompat onApplyWindowInsets(
            LuckyWheelActivity activity,
            View v,
            WindowInsetsCompat insets,
            com.google.android.material.internal.ViewUtils.RelativePadding initialPadding) {
        return activity.onApplyWindowInsets(v, insets, initialPadding);
    }

    public static void onDialogShow(
            LuckyWheelActivity activity,
            AlertDialog dialog,
            DialogEditsBinding dialogEditsBinding,
            DialogInterface dialogInterface) {
        activity.onDialogShow(dialog, dialogEditsBinding, dialogInterface);
    }

    public static void dispatchSpinClick(LuckyWheelActivity activity, View v) {
        activity.onSpinClick(v);
    }

    public static void dispatchAnimationEnd(int index) {
        onAnimationEnd(index);
    }

    public static void onEditClick(LuckyWheelActivity activity, View v) {
        activity.onEditClick(v);
    }

    public static void onBackClick(LuckyWheelActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static void onDialogCloseClick(AlertDialog dialog, View v) {
        onCancelClick(dialog, v);
    }

    /**
     * Sets up the toolbar and system bars, lays out the floating button, wires the listeners and
     * loads the saved entries into the wheel.
     */
    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar =
                com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are chosen unless uiMode equals exactly
        // the night-yes flag combined with 0x01. Any other value of the whole field, including one
        // with other type bits, counts as not night here.
        immersionBar.statusBarDarkFont(
                getResources().getConfiguration().uiMode
                        != (android.content.res.Configuration.UI_MODE_NIGHT_YES | 0x01));
        immersionBar.navigationBarDarkIcon(
                getResources().getConfiguration().uiMode
                        != (android.content.res.Configuration.UI_MODE_NIGHT_YES | 0x01));
        immersionBar.init();
        binding.toolbar.setTitle(stringDecrypt("", 36));
        binding.toolbar.setSubtitle(stringDecrypt("", 36));
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws at once if setSupportActionBar did not install an action bar,
        // rather than failing later at the next call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(7, this));
        Utils.setBottomViewPadding(binding.linear, 10);
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(
                binding.fab,
                new MultiCallbackDispatcher(4, this));
        // The wheel's animation-end callback is routed through dispatchAnimationEnd to
        // onAnimationEnd.
        binding.luckPanLayout.setAnimationEndListener(LuckyWheelActivity::dispatchAnimationEnd);
        binding.fab.setOnClickListener(
                new com.app.movie.activity.ToolClickDispatcher(8, this));
        // Loads the entries with the same preference name, key, default and separator calls that
        // onSaveClick and onEditClick use, falling back to the default when nothing is stored yet.
        list =
                new ArrayList<String>(
                        Arrays.asList(
                                getSharedPreferences(stringDecrypt("", 36), MODE_PRIVATE)
                                        .getString(
                                                stringDecrypt("", 36),
                                                stringDecrypt("", 36))
                                        .split(stringDecrypt("", 36))));
        binding.rotatePan.setNames(list);
        binding.go.setOnClickListener(
                new com.app.music.adapter.NavigationClickListener(12, this));
    }
}

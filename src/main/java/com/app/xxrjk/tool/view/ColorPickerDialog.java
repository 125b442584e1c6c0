package com.app.xxrjk.tool.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * The tools' colour dialog: colorpicker's {@link ColorPickerView} (saturation/value square, hue
 * bar, an alpha bar when asked for) starting at the given colour; OK hands the colour to the
 * {@link ColorPickerDialogListener}, and every close reports {@code onDialogDismissed}. The
 * screens all ask for the custom picker (dialog type 0) without presets, which is what it shows.
 */
public class ColorPickerDialog extends DialogFragment {

  private static final String ARG_COLOR = "color";
  private static final String ARG_ALPHA = "alpha";
  private static final int DIALOG_ID = 0;

  private ColorPickerDialogListener listener;
  private ColorPickerView picker;

  public static Builder newBuilder() {
    return new Builder();
  }

  public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle args = requireArguments();
    picker = new ColorPickerView(requireContext());
    picker.setAlphaSliderVisible(args.getBoolean(ARG_ALPHA));
    int color = savedInstanceState != null ? savedInstanceState.getInt(ARG_COLOR) : args.getInt(ARG_COLOR);
    picker.setColor(color, true);
    return new MaterialAlertDialogBuilder(requireContext())
        .setView(picker)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          if (listener != null) {
            listener.onColorSelected(DIALOG_ID, picker.getColor());
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    if (picker != null) {
      outState.putInt(ARG_COLOR, picker.getColor());
    }
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (listener != null) {
      listener.onDialogDismissed(DIALOG_ID);
    }
  }

  public static final class Builder {
    private int color = Color.BLACK;
    private boolean showAlphaSlider;

    /** Only the custom picker (type 0) is shown. */
    public Builder setDialogType(int dialogType) {
      return this;
    }

    /** No preset palette is shown. */
    public Builder setAllowPresets(boolean allowPresets) {
      return this;
    }

    public Builder setColor(int color) {
      this.color = color;
      return this;
    }

    public Builder setShowAlphaSlider(boolean showAlphaSlider) {
      this.showAlphaSlider = showAlphaSlider;
      return this;
    }

    public ColorPickerDialog create() {
      Bundle args = new Bundle();
      args.putInt(ARG_COLOR, color);
      args.putBoolean(ARG_ALPHA, showAlphaSlider);
      ColorPickerDialog dialog = new ColorPickerDialog();
      dialog.setArguments(args);
      return dialog;
    }
  }
}

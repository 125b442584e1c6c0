/*
 * Converts a length typed into any one of seven unit fields into the other six while the user
 * types. Touching a field stores its unit code in length. Every field's watcher then calls
 * convert(), which parses the touched field as a double and rewrites the other fields by fixed
 * factors. isConvert is cleared during those writes, so the text changes they cause do not start
 * further conversions.
 */
package com.app.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.databinding.ActivityLengthBinding;
import com.app.utility.tool.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import android.view.View;

public class LengthActivity extends BaseActivity<ActivityLengthBinding> {

	boolean clean = true;
	// Unit of the field last touched: 1 m, 2 km, 3 dm, 4 cm, 5 mm, 6 µm, 7 nm
	int length = 1;
	private EditText fenmi_edit;
	private EditText haomi_edit;
	private EditText kmi_edit;
	private EditText limi_edit;
	private EditText mi_edit;
	private EditText nami_edit;
	private EditText weimi_edit;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// uiMode 33 is the normal UI type with the night flag set, so dark status-bar text and
		// navigation icons are used except in night mode.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		// Title and subtitle text both come from stringDecrypt with key 88.
		this.binding.ctl.setTitle(stringDecrypt("", 88));
		this.binding.ctl.setSubtitle(stringDecrypt("", 88));
		binding.toolbar.setNavigationOnClickListener(v -> LengthActivity.this.onBackPressed());
		Utils.setBottomViewPadding(binding.linear, 10);
		mi_edit = binding.miEdit;
		kmi_edit = binding.kmiEdit;
		fenmi_edit = binding.fenmiEdit;
		limi_edit = binding.limiEdit;
		haomi_edit = binding.haomiEdit;
		weimi_edit = binding.weimiEdit;
		nami_edit = binding.namiEdit;

		// The list only lets one loop attach the same watcher to all seven fields. Which field is
		// the source is decided by length, not by the watcher.
		List<EditText> edit = new ArrayList<>();
		edit.add(mi_edit);
		edit.add(kmi_edit);
		edit.add(fenmi_edit);
		edit.add(limi_edit);
		edit.add(haomi_edit);
		edit.add(weimi_edit);
		edit.add(nami_edit);

		for (EditText editext : edit) {

			editext.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Text set by convert() itself arrives here with isConvert false and is
					// ignored. Without this guard, each setText on a target field would re-enter
					// convert().
					if (isConvert) {
						convert();
					}
				}
			});
		}
		// The touch listeners return false, so the EditText still handles the touch itself (focus,
		// caret) after the unit is recorded. Only touches update length, so the source is
		// whichever field was touched last.
		mi_edit.setOnTouchListener((v, event) -> {
            length = 1;
            return false;
        });
		kmi_edit.setOnTouchListener((v, event) -> {
            length = 2;
            return false;
        });
		fenmi_edit.setOnTouchListener((v, event) -> {
            length = 3;
            return false;
        });
		limi_edit.setOnTouchListener((v, event) -> {
            length = 4;
            return false;
        });
		haomi_edit.setOnTouchListener((v, event) -> {
            length = 5;
            return false;
        });
		weimi_edit.setOnTouchListener((v, event) -> {
            length = 6;
            return false;
        });
		nami_edit.setOnTouchListener((v, event) -> {
            length = 7;
            return false;
        });
	}
	// Cleared while convert() writes the other fields, so their watchers do not convert again
	private boolean isConvert = true;
	/**
	 * Reads the field for the current unit and writes every other field using powers of ten. For
	 * example, length 2 with 1.5 gives 1500.0 m, 15000.0 dm, 150000.0 cm and 1500000.0 mm.
	 */
	private void convert() {
		try {
			// Cleared before any setText, so the watchers on the target fields skip conversion.
			isConvert = false;
			if (length == 1) {
				mi_edit.getText().toString();
				// An empty or non-numeric source makes parseDouble throw before any field is
				// written. The catch then restores isConvert and leaves the other fields as they
				// were.
				double d = Double.parseDouble(mi_edit.getText().toString());
				// Double.toString switches to E notation for values of ten million or more. For
				// example, d = 2 shows 0.002 km and 2000000.0 µm, but 2.0E9 nm.
				kmi_edit.setText(Double.toString(d * 0.001));
				fenmi_edit.setText(Double.toString(d * 10));
				limi_edit.setText(Double.toString(d * 100));
				haomi_edit.setText(Double.toString(d * 1000.0));
				weimi_edit.setText(Double.toString(d * 1000 * 1000));
				nami_edit.setText(Double.toString(d * 1000.0 * 1000 * 1000));

				// Puts the caret at the end of the field being typed in; that field's text is not
				// rewritten.
				mi_edit.setSelection(mi_edit.getText().length());
				mi_edit.getSelectionEnd();
			}

			if (length == 2) {
				kmi_edit.getText().toString();
				double d = Double.parseDouble(kmi_edit.getText().toString());
				mi_edit.setText(Double.toString(d * 1000));
				fenmi_edit.setText(Double.toString(d * 10 * 1000));
				limi_edit.setText(Double.toString(d * 100 * 1000));
				haomi_edit.setText(Double.toString(d * 1000.0 * 1000));
				weimi_edit.setText(Double.toString(d * 1000 * 1000 * 1000));
				nami_edit.setText(Double.toString(d * 1000.0 * 1000 * 1000 * 1000));

				kmi_edit.setSelection(kmi_edit.getText().length());
				kmi_edit.getSelectionEnd();
			}

			if (length == 3) {
				fenmi_edit.getText().toString();
				double d = Double.parseDouble(fenmi_edit.getText().toString());
				// Decimeters go through meters: ×0.1 to m, then ×0.001 to km, so 5 dm becomes 0.5
				// m and 0.0005 km.
				kmi_edit.setText(Double.toString(d * 0.1 * 0.001));
				mi_edit.setText(Double.toString(d * 0.1));
				limi_edit.setText(Double.toString(d * 10));
				haomi_edit.setText(Double.toString(d * 100.0));
				weimi_edit.setText(Double.toString(d * 1000 * 100));
				nami_edit.setText(Double.toString(d * 1000.0 * 1000 * 100));

				fenmi_edit.setSelection(fenmi_edit.getText().length());
				fenmi_edit.getSelectionEnd();
			}

			if (length == 4) {
				limi_edit.getText().toString();
				double d = Double.parseDouble(limi_edit.getText().toString());
				kmi_edit.setText(Double.toString(d * 0.001 * 0.01));
				fenmi_edit.setText(Double.toString(d * 0.1));
				mi_edit.setText(Double.toString(d * 0.01));
				haomi_edit.setText(Double.toString(d * 10));
				weimi_edit.setText(Double.toString(d * 10 * 1000));
				nami_edit.setText(Double.toString(d * 10 * 1000.0 * 1000));

				limi_edit.setSelection(limi_edit.getText().length());
				limi_edit.getSelectionEnd();
			}
			// Each branch is a separate if, but convert() never changes length, so only the branch
			// for the current unit runs.
			if (length == 5) {
				haomi_edit.getText().toString();
				double d = Double.parseDouble(haomi_edit.getText().toString());
				kmi_edit.setText(Double.toString(d * 0.001 * 0.001));
				fenmi_edit.setText(Double.toString(d * 0.01));
				limi_edit.setText(Double.toString(d * 0.1));
				mi_edit.setText(Double.toString(d * 0.001));
				weimi_edit.setText(Double.toString(d * 1000));
				nami_edit.setText(Double.toString(d * 1000.0 * 1000));

				haomi_edit.setSelection(haomi_edit.getText().length());
				haomi_edit.getSelectionEnd();
			}
			if (length == 6) {
				weimi_edit.getText().toString();
				double d = Double.parseDouble(weimi_edit.getText().toString());
				kmi_edit.setText(Double.toString(d * 0.001 * 0.001 * 0.001));
				fenmi_edit.setText(Double.toString(d * 0.001 * 0.01));
				limi_edit.setText(Double.toString(d * 0.001 * 0.1));
				haomi_edit.setText(Double.toString(d * 0.001));
				mi_edit.setText(Double.toString(d * 0.001 * 0.001));
				nami_edit.setText(Double.toString(d * 1000));

				weimi_edit.setSelection(weimi_edit.getText().length());
				weimi_edit.getSelectionEnd();
			}
			if (length == 7) {
				nami_edit.getText().toString();
				double d = Double.parseDouble(nami_edit.getText().toString());
				// Four ×0.001 steps take nanometers to kilometers, so 1e12 nm gives 1 km.
				kmi_edit.setText(Double.toString(d * 0.001 * 0.001 * 0.001 * 0.001));
				fenmi_edit.setText(Double.toString(d * 0.001 * 0.001 * 0.01));
				limi_edit.setText(Double.toString(d * 0.001 * 0.001 * 0.1));
				haomi_edit.setText(Double.toString(d * 0.001 * 0.001));
				weimi_edit.setText(Double.toString(d * 0.001));
				mi_edit.setText(Double.toString(d * 0.001 * 0.001 * 0.001));

				nami_edit.setSelection(nami_edit.getText().length());
				nami_edit.getSelectionEnd();
			}
			// Restored on success. The catch restores it as well, so a failed parse never leaves
			// conversion switched off.
			isConvert = true;
		} catch (Exception e) {
			e.printStackTrace();
			isConvert = true;
		}
	}

    /**
     * Turns each pair of characters of enc into one byte, taking the high and low four bits from
     * indexOf in a lookup string. It then undoes a chained XOR: the first byte is XORed with a
     * fixed constant, and each later byte with a key-derived byte and the previous decoded byte.
     * The bytes are built into a String with a named charset. Any exception is printed and an
     * empty string is returned.
     */
    public static String stringDecrypt(String enc, int key) {
        try {
            byte bkey = (byte) key;
            int len = enc.length();
            len /= 2;
            final char[] array_char = enc.toCharArray();
            final byte[] arr_byte = new byte[len];
            for (int i = 0; i < len; i++) {
                int j = i * 2;
                arr_byte[i]= (byte) ("".indexOf(array_char[j]) << 4 | "".indexOf(array_char[j + 1]));
            }
            byte bnext;
            byte bsum = (byte) (bkey ^ 0x17);
            bnext = (byte) (arr_byte[0] ^ 0x6b);
            arr_byte[0]=bnext;
            for (int i = 1; i < len; i++) {
                bnext = (byte) (arr_byte[i] ^ bsum ^ bnext);
                arr_byte[i]=bnext;
            }
            return new String(arr_byte,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The forms that the merged dispatchers call.
    static void navigateBack(LengthActivity activity, View view) { activity.onBackPressed(); }
}

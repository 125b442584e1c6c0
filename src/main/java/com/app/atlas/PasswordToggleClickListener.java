package com.app.atlas;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/**
 * For selectors 0 to 2, target is an activity. Any other value treats target as a
 * PasswordToggleDelegate and toggles its field.
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                BuyerWelfareActivity.onSaveButtonClick((BuyerWelfareActivity)this.target, view);
                return;
            }
            case 1: {
                RandomBeautiesActivity.openDownloads((RandomBeautiesActivity)this.target, view);
                return;
            }
            case 2: {
                ShortVideoActivity.onParseClick((ShortVideoActivity)this.target, view);
                return;
            }
        }
        // Toggles between hidden and visible password text, keeping the cursor position.
        inputfield.PasswordToggleDelegate delegate = (inputfield.PasswordToggleDelegate)this.target;
        // With no attached edit text the click does nothing, not even an icon refresh.
        if (delegate.editText != null) {
            TextView textView;
            // Read before the transformation method changes, so the cursor can be put back
            // afterwards.
            int selectionEnd = delegate.editText.getSelectionEnd();
            boolean passwordHidden = false;
            if (delegate.editText != null) {
                // Only a PasswordTransformationMethod counts as hidden. Any other or null method
                // counts as visible, so the click hides the text.
                if (delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordHidden = true;
                }
            }
            textView = delegate.editText;
            if (passwordHidden) {
                textView.setTransformationMethod(null);
            } else {
                textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // getSelectionEnd returns -1 when there is no selection, and then nothing is restored.
            if (selectionEnd >= 0) {
                delegate.editText.setSelection(selectionEnd);
            }
            // Runs after the toggle so the icon matches the new state.
            delegate.refreshIconState();
        }
    }

    public PasswordToggleClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }
}

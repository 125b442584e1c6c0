/*
 * Routes a view click to one of ten static handlers on different classes, chosen by an integer
 * kind fixed at construction. The single target is stored untyped and cast only inside the
 * matching branch, so the caller must pair each kind with the right type: kind 0 needs an
 * ActivityResultLauncher, and the other kinds need the activity their branch names. A wrong
 * pairing is not caught when the listener is built and fails with ClassCastException at click
 * time.
 */
package com.app.tool.activity;

import android.view.View;

public final class ActivityClickListener3 implements View.OnClickListener {
    /**
     * Branch selector: 0 to 8 pick a specific handler, and every other value, including negatives,
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Untyped so one class can serve targets of unrelated types; it is never checked until onClick
     * casts it.
     */
    public final Object target;

    public ActivityClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AvatarMakeActivity.pickFrameImage((androidx.activity.result.ActivityResultLauncher) target, view);
                return;
            case 1:
                DiskSearchActivity.goBack((DiskSearchActivity) target, view);
                return;
            case 2:
                FloatTimeActivity.onStopClick((FloatTimeActivity) target, view);
                return;
            case 3:
                IconMakerActivity.showColorPicker((IconMakerActivity) target, view);
                return;
            case 4:
                JsonFormatActivity.clearInput((JsonFormatActivity) target, view);
                return;
            case 5:
                PhoneAttributionActivity.goBack((PhoneAttributionActivity) target, view);
                return;
            case 6:
                PictureWaterActivity.pickImage((PictureWaterActivity) target, view);
                return;
            case 7:
                Rc4Activity.decrypt((Rc4Activity) target, view);
                return;
            case 8:
                SpecialTextActivity.handleReplace((SpecialTextActivity) target, view);
                return;
            // Catches kind 9 and any unexpected value, so an out-of-range kind throws
            // ClassCastException unless the target really is a TranslationActivity.
            default:
                TranslationActivity.goBack((TranslationActivity) target, view);
                return;
        }
    }
}

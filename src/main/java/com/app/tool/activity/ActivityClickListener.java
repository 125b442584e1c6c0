/*
 * Routes a view click to one of thirteen static screen handlers. Each instance stores an activity
 * and an int selector, both fixed at construction. onClick switches on the selector, casts the
 * stored activity to the class that owns the chosen handler, and passes it along with the clicked
 * view. The selector and the activity must match when the listener is created, because a mismatch
 * only fails, as a ClassCastException, when the view is clicked.
 */
package com.app.tool.activity;

import android.view.View;

import com.app.xxrjk.base.BaseActivity;

/* ActivityClickListener — forwards a view click to a handler on a captured activity.
 *
 * activity: the activity whose handler will be invoked
 * kind: dispatch discriminator; 0=onBackClick, 1=onMakeClick,
 * 2=formatJson, 3=navigateBack, 4=onClearClick, 5=onClarityClick,
 * 6=onCompressClick, 7=onTextClick, 8=onDecryptClick, 9=pasteFromClipboard,
 * 10=onCopyClick, 11=onTranslateClick, other=onTextColorClick */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Declared as BaseActivity so that one field can serve every screen; each switch arm narrows
     * it with a cast.
     */
    public final BaseActivity activity;

    /**
     * Final, so a given listener calls the same handler on every click.
     */
    public final int kind;

    /* Binds the captured activity. */
    public ActivityClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        // For example, kind 5 with a PictureClarityActivity calls onClarityClick(activity, view).
        // The activity must be that class or a subclass of it, or the cast throws.
        switch (kind) {
            case 0:
                BrainsActivity.onBackClick((BrainsActivity) activity, view);
                break;
            case 1:
                IconMakerActivity.onMakeClick((IconMakerActivity) activity, view);
                break;
            case 2:
                JsonFormatActivity.formatJson((JsonFormatActivity) activity, view);
                break;
            case 3:
                LrcSearchActivity.navigateBack((LrcSearchActivity) activity, view);
                break;
            case 4:
                PhoneAttributionActivity.onClearClick((PhoneAttributionActivity) activity, view);
                break;
            case 5:
                PictureClarityActivity.onClarityClick((PictureClarityActivity) activity, view);
                break;
            case 6:
                PictureCompressActivity.onCompressClick((PictureCompressActivity) activity, view);
                break;
            case 7:
                PictureTextActivity.onTextClick((PictureTextActivity) activity, view);
                break;
            case 8:
                Rc4Activity.onDecryptClick((Rc4Activity) activity, view);
                break;
            case 9:
                ShortVideoTestActivity.pasteFromClipboard((ShortVideoTestActivity) activity, view);
                break;
            case 10:
                SpecialTextActivity.onCopyClick((SpecialTextActivity) activity, view);
                break;
            case 11:
                TranslationActivity.onTranslateClick((TranslationActivity) activity, view);
                break;
            // Catches every value not listed above, including negatives and anything from 12 up,
            // so such a listener needs a WordBoardActivity.
            default:
                WordBoardActivity.onTextColorClick((WordBoardActivity) activity, view);
                break;
        }
    }
}

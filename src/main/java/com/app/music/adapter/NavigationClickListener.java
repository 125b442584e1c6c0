/*
 * Routes each click to one static handler chosen by kind, passing target and the clicked view. One
 * instance holds one kind and one target for its whole life, so the code that creates it decides
 * both which handler runs and what that handler casts target to.
 */
package com.app.music.adapter;

import android.view.View;

import com.app.atlas.AppDetailsActivity;
import com.app.atlas.GameSearchActivity;
import com.app.atlas.RandomBeautiesActivity;
import com.app.tool.activity.Base64Activity;
import com.app.tool.activity.ExtractAudioActivity;
import com.app.tool.activity.FontSizeActivity;
import com.app.tool.activity.LuckyWheelActivity;
import com.app.xxrjk.adapter.BannerAdapter;
import com.app.xxrjk.bean.BannerData;

/**
 * kind selects the handler, and target must be the class that case casts to (a BannerData for 5,
 * the activity otherwise), or the click throws ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Unchecked until a click, when the case for kind casts it to that case's type.
     */
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local that every case casts.
        Object obj = target;
        // Kinds 4, 6, 8 and 11 have no case of their own, so like any other unlisted value they
        // reach the default.
        switch (kind) {
            case 1:
                AppDetailsActivity.onDownloadClicked((AppDetailsActivity) obj, view);
                return;
            case 2:
                GameSearchActivity.dispatchBackClick((GameSearchActivity) obj, view);
                return;
            case 3:
                RandomBeautiesActivity.onBackClick((RandomBeautiesActivity) obj, view);
                return;
            case 5:
                BannerAdapter.openBanner((BannerData) obj, view);
                return;
            case 7:
                Base64Activity.callGoBack((Base64Activity) obj, view);
                return;
            case 9:
                ExtractAudioActivity.onBackClick((ExtractAudioActivity) obj, view);
                return;
            case 10:
                FontSizeActivity.applySelectedFontSize((FontSizeActivity) obj, view);
                return;
            // 12 and every other kind end here.
            default:
                LuckyWheelActivity.dispatchSpinClick((LuckyWheelActivity) obj, view);
        }
    }
}

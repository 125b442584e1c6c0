/*
 * Stands in for XPopup's com.lxj.xpopup.core.DrawerPopupView (XPopup is not served by the
 * registry): a popup that fills the height of the screen at the side that
 * PopupInfo.popupPosition names.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void applyWindow(Window window) {
        window.setGravity((popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START) | Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

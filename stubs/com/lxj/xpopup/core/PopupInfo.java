/*
 * Stands in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup is not served by the registry):
 * the options a popup is shown with.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    /** The side a drawer opens from. */
    public PopupPosition popupPosition = PopupPosition.Left;
    /** Whether the screen behind the popup, status bar included, is dimmed. */
    public boolean hasStatusBarShadow = false;
    /** Whether the popup drops its window once dismissed, so the next show() builds a new one. */
    public boolean isDestroyOnDismiss = false;
}

/*
 * Stands in for XPopup's com.lxj.xpopup.enums.PopupPosition (XPopup is not served by the
 * registry): the side of the screen a drawer popup opens from.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right
}

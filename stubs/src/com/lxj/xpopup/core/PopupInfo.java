// Stand-in for XPopup (com.lxj.xpopup): the options a Builder hands to its popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightNavigationBar = false;
    public boolean isViewMode = false;
    /**
     * No default animation is set here, while XPopup picks one for each popup type.
     */
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}

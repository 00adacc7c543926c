// Stand-in for XPopup (com.lxj.xpopup): the animation names a Builder can be given (kept, not played).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}

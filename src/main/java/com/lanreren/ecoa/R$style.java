/*
 * Holds ids for five style and theme resources, 0x7f13 plus an entry index, of the kind passed to
 * setTheme.
 */
package com.lanreren.ecoa;

public final class R$style {
    public static final int AppTheme_AppBarOverlay = 0x7f13000a;
    public static final int AppTheme_PopupOverlay = 0x7f13000b;
    public static final int TextInputWhiteStyle = 0x7f1301f7;
    public static final int Theme_ECOA = 0x7f130214;
    public static final int cb_test = 0x7f13042f;

    private R$style() {
    }
}

/*
 * Holds a single layout id, bottom_nav_bar, which can be passed to LayoutInflater.inflate.
 */
package com.lanreren.common;

public final class R$layout {
    public static final int bottom_nav_bar=0x7f0c003c;

    private R$layout() {}
}

/*
 * Holds one menu resource id, 0x7f0e0000, of the kind passed to MenuInflater.inflate.
 */
package com.lanreren.ecoa;

public final class R$menu {
    public static final int menu_navigation = 0x7f0e0000;

    private R$menu() {
    }
}

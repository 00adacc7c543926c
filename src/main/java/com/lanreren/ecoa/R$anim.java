/*
 * Holds the ids of six animation resources, each 0x7f01 followed by a four-digit entry index, for
 * Android calls that take an animation resource id.
 */
package com.lanreren.ecoa;

public final class R$anim {
    public static final int push_bottom_in = 0x7f010036;
    public static final int push_bottom_out = 0x7f010037;
    public static final int slide_in_left = 0x7f010038;
    public static final int slide_in_right = 0x7f010039;
    public static final int slide_out_left = 0x7f01003a;
    public static final int slide_out_right = 0x7f01003b;

    private R$anim() {
    }
}

/*
 * Holds ids for four drawables: two icons, each paired with a variant named with a _no suffix.
 */
package com.lanreren.common;

public final class R$drawable {
    public static final int ic_me=0x7f0800e3;
    public static final int ic_me_no=0x7f0800e4;
    public static final int ic_schedule=0x7f0800f5;
    public static final int ic_schedule_no=0x7f0800f7;

    private R$drawable() {}
}

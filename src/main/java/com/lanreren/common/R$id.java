/*
 * Holds integer ids, one per name, for use with findViewById or for comparison against
 * View.getId(). Every value in this class is different, so no two names collide.
 */
package com.lanreren.common;

public final class R$id {
    /**
     * Capitalized names sort ahead of lowercase ones, so those entries come first, and the ids
     * rise through the whole list from 0x7f090001 to 0x7f09038a.
     */
    public static final int AccelerateDecelerateInterpolator=0x7f090001;
    public static final int AccelerateInterpolator=0x7f090002;
    public static final int DecelerateInterpolator=0x7f09000a;
    public static final int FILL=0x7f09000b;
    public static final int LinearInterpolator=0x7f09000f;
    public static final int OvershootInterpolator=0x7f090013;
    public static final int STROKE=0x7f090018;
    public static final int atvNumber=0x7f0900aa;
    public static final int llCenter=0x7f0901e2;
    public static final int llOne=0x7f0901e3;
    public static final int llTwo=0x7f0901e4;
    public static final int one=0x7f090256;
    public static final int slCenter=0x7f0902f3;
    public static final int toBottom=0x7f09035d;
    public static final int toLeft=0x7f09035e;
    public static final int toRight=0x7f09035f;
    public static final int toTop=0x7f090360;
    public static final int tvFirst=0x7f090374;
    public static final int tvSecond=0x7f090376;
    public static final int tvThird=0x7f090377;
    public static final int two=0x7f09038a;

    private R$id() {}
}

/*
 * Holds integer ids for the module's named colors. Each value is an id, not a color: the actual
 * color comes from resolving the id through Android resources, for example
 * ContextCompat.getColor(context, R$color.red).
 */
package com.lanreren.common;

public final class R$color {
    /**
     * These values are ids, so comparing them or doing arithmetic on them says nothing about the
     * colors they resolve to.
     */
    public static final int black=0x7f060028;
    public static final int black_ten=0x7f060029;
    public static final int blank_gray=0x7f06002a;
    public static final int blue_black=0x7f06002b;
    public static final int bright_black=0x7f06002d;
    public static final int bright_black_ten=0x7f06002e;
    public static final int colorAccent=0x7f06003b;
    public static final int colorPrimary=0x7f06003c;
    public static final int colorPrimaryDark=0x7f06003d;
    public static final int coral=0x7f06003e;
    public static final int cyan=0x7f06003f;
    public static final int dark_orange=0x7f060040;
    public static final int dark_silver=0x7f060041;
    public static final int elegant_gray=0x7f06006f;
    public static final int gray=0x7f060074;
    public static final int grayish_blue=0x7f060075;
    public static final int hover_ivory=0x7f060078;
    public static final int indigo=0x7f060079;
    public static final int iron=0x7f06007a;
    public static final int ivory=0x7f06007b;
    public static final int light_red=0x7f06007c;
    public static final int navy=0x7f060263;
    public static final int orange=0x7f060266;
    public static final int pink=0x7f060267;
    public static final int powder_blue=0x7f060268;
    public static final int red=0x7f06029d;
    public static final int sky_blue=0x7f0602a4;
    public static final int toast_black=0x7f0602ae;
    public static final int translucent=0x7f0602b1;
    public static final int transparent=0x7f0602b2;
    public static final int transparent_black=0x7f0602b3;
    /**
     * white, white_eighty, white_fifty, white_forty and whiteness are separate ids. Whatever shade
     * each resolves to is set in the resources, not here.
     */
    public static final int white=0x7f0602b4;
    public static final int white_eighty=0x7f0602b5;
    public static final int white_fifty=0x7f0602b6;
    public static final int white_forty=0x7f0602b7;
    public static final int whiteness=0x7f0602b8;
    public static final int yellow=0x7f0602b9;

    /**
     * The private constructor stops instances from being created; callers use only the static
     * constants.
     */
    private R$color() {}
}

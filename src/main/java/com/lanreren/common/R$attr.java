/*
 * Holds integer ids for custom view attributes, one constant per attribute name. The int arrays in
 * R$styleable hold these same values. A view reading its attributes takes a value from the styled
 * attributes at a styleable index, and that slot holds one of the ids stored here. Constants are
 * sorted by name, and within each name-sorted run the ids rise.
 */
package com.lanreren.common;

public final class R$attr {
    /**
     * animateType is the first entry of R$styleable.HorizontalProgressView, read with index
     * HorizontalProgressView_animateType, which is 0.
     */
    public static final int animateType=0x7f040033;
    public static final int codeBackground=0x7f0400f5;
    public static final int codeCursorDrawable=0x7f0400f6;
    public static final int codeCursorVisible=0x7f0400f7;
    public static final int codeLength=0x7f0400f8;
    public static final int codeMargin=0x7f0400f9;
    public static final int codeWidth=0x7f0400fa;
    public static final int corner_radius=0x7f040155;
    public static final int end_color=0x7f0401ab;
    public static final int end_progress=0x7f0401ac;
    /**
     * The five iosLeftLine ids, the five iosRightCircle ids, isEnableThumbShadow and isOpen fill
     * the first twelve slots of R$styleable.SwitchButton in this same order, indices 0 to 11.
     */
    public static final int iosLeftLineColor=0x7f040261;
    public static final int iosLeftLineHeight=0x7f040262;
    public static final int iosLeftLineMarginLeft=0x7f040263;
    public static final int iosLeftLineShow=0x7f040264;
    public static final int iosLeftLineWidth=0x7f040265;
    public static final int iosRightCircleColor=0x7f040266;
    public static final int iosRightCircleMarginRight=0x7f040267;
    public static final int iosRightCircleRadius=0x7f040268;
    public static final int iosRightCircleShow=0x7f040269;
    public static final int iosRightCircleWidth=0x7f04026a;
    public static final int isEnableThumbShadow=0x7f04026b;
    public static final int isOpen=0x7f040270;
    /**
     * isScroll is entry 0 of R$styleable.SrcLoopScrollFrameLayout. isTracked, two lines down,
     * belongs instead to HorizontalProgressView at index 4, so neighbouring ids here need not
     * belong to the same view.
     */
    public static final int isScroll=0x7f040271;
    public static final int isTracked=0x7f040272;
    public static final int maskLayerColor=0x7f040324;
    public static final int progressDuration=0x7f0403ed;
    public static final int progressTextColor=0x7f0403ee;
    public static final int progressTextSize=0x7f0403ef;
    public static final int progressTextVisibility=0x7f0403f0;
    /**
     * The seven ripple_ ids fill R$styleable.RippleView in this order, indices 0 to 6.
     */
    public static final int ripple_circle_color=0x7f04040c;
    public static final int ripple_circle_count=0x7f04040d;
    public static final int ripple_circle_min_radius=0x7f04040e;
    public static final int ripple_circle_start=0x7f04040f;
    public static final int ripple_circle_stroke_width=0x7f040410;
    public static final int ripple_circle_style=0x7f040411;
    public static final int ripple_speed=0x7f040412;
    public static final int scrollOrientation=0x7f040420;
    public static final int speed=0x7f040454;
    public static final int src=0x7f04045e;
    public static final int start_color=0x7f0404a5;
    public static final int start_progress=0x7f0404a6;
    public static final int text_padding_bottom=0x7f040526;
    public static final int thumbAnimatorDuration=0x7f04052d;
    public static final int thumbBgShadowColor=0x7f04052e;
    public static final int thumbOffBgColor=0x7f040534;
    public static final int thumbOnBgColor=0x7f040535;
    public static final int thumbRadius=0x7f040536;
    public static final int thumbShadowDx=0x7f040537;
    public static final int thumbShadowDy=0x7f040538;
    public static final int thumbShadowRadius=0x7f040539;
    public static final int trackBgRadius=0x7f040566;
    /**
     * trackColor is listed only in HorizontalProgressView, at index 9, and not in the SwitchButton
     * array, even though that array holds the other track ids.
     */
    public static final int trackColor=0x7f040567;
    public static final int trackHeight=0x7f04056e;
    public static final int trackOffBgColor=0x7f04056f;
    public static final int trackOffTransitBgColor=0x7f040570;
    public static final int trackOnBgColor=0x7f040571;
    /**
     * trackWidth and track_width are distinct attributes with different ids. SwitchButton reads
     * trackWidth at index 25, while HorizontalProgressView reads track_width at index 10. Using
     * the wrong name in a layout leaves the intended attribute unset.
     */
    public static final int trackWidth=0x7f040575;
    public static final int track_width=0x7f040576;

    /**
     * The private constructor stops instances from being created outside the class; callers use
     * only the static constants.
     */
    private R$attr() {}
}

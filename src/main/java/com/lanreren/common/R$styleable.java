/*
 * Groups the attribute ids from R$attr into one int array per custom view, with an index constant
 * for each attribute. A view passes an array to obtainStyledAttributes and reads each value from
 * the returned TypedArray at the matching index. Each index constant is a position within its
 * array, so it must stay equal to the slot that holds its id. Within each array the ids ascend,
 * and the index constants follow that same order.
 */
package com.lanreren.common;

public final class R$styleable {
    /**
     * Worked example: HorizontalProgressView_end_color is 2, and HorizontalProgressView[2] is
     * 0x7f0401ab, the same value as R$attr.end_color.
     */
    public static final int HorizontalProgressView_animateType=0;
    public static final int HorizontalProgressView_corner_radius=1;
    public static final int HorizontalProgressView_end_color=2;
    public static final int HorizontalProgressView_end_progress=3;
    public static final int HorizontalProgressView_isTracked=4;
    public static final int HorizontalProgressView_progressDuration=5;
    public static final int HorizontalProgressView_start_color=6;
    public static final int HorizontalProgressView_start_progress=7;
    public static final int HorizontalProgressView_text_padding_bottom=8;
    public static final int HorizontalProgressView_trackColor=9;
    public static final int HorizontalProgressView_track_width=10;
    /**
     * The eleven entries ascend by id, and each index constant above names one slot. If the array
     * were reordered without renumbering, a TypedArray read would return another attribute's
     * value.
     */
    public static final int[] HorizontalProgressView = {
            0x7f040033, 0x7f040155, 0x7f0401ab, 0x7f0401ac,
            0x7f040272, 0x7f0403ed, 0x7f0404a5, 0x7f0404a6,
            0x7f040526, 0x7f040567, 0x7f040576
    };
    /**
     * There are seven slots, 0 to 6, matching the seven ripple_ ids in R$attr in the same order.
     */
    public static final int RippleView_ripple_circle_color=0;
    public static final int RippleView_ripple_circle_count=1;
    public static final int RippleView_ripple_circle_min_radius=2;
    public static final int RippleView_ripple_circle_start=3;
    public static final int RippleView_ripple_circle_stroke_width=4;
    public static final int RippleView_ripple_circle_style=5;
    public static final int RippleView_ripple_speed=6;
    public static final int[] RippleView = {
            0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f,
            0x7f040410, 0x7f040411, 0x7f040412
    };
    /**
     * SrcLoopScrollFrameLayout_src is 4, the last of five slots, and it holds 0x7f04045e, the
     * value of R$attr.src.
     */
    public static final int SrcLoopScrollFrameLayout_isScroll=0;
    public static final int SrcLoopScrollFrameLayout_maskLayerColor=1;
    public static final int SrcLoopScrollFrameLayout_scrollOrientation=2;
    public static final int SrcLoopScrollFrameLayout_speed=3;
    public static final int SrcLoopScrollFrameLayout_src=4;
    public static final int[] SrcLoopScrollFrameLayout = {
            0x7f040271, 0x7f040324, 0x7f040420, 0x7f040454,
            0x7f04045e
    };
    /**
     * The 26 SwitchButton indices run from 0 to 25 without gaps, and each matches the position of
     * its id in the ascending array below.
     */
    public static final int SwitchButton_iosLeftLineColor=0;
    public static final int SwitchButton_iosLeftLineHeight=1;
    public static final int SwitchButton_iosLeftLineMarginLeft=2;
    public static final int SwitchButton_iosLeftLineShow=3;
    public static final int SwitchButton_iosLeftLineWidth=4;
    public static final int SwitchButton_iosRightCircleColor=5;
    public static final int SwitchButton_iosRightCircleMarginRight=6;
    public static final int SwitchButton_iosRightCircleRadius=7;
    public static final int SwitchButton_iosRightCircleShow=8;
    public static final int SwitchButton_iosRightCircleWidth=9;
    public static final int SwitchButton_isEnableThumbShadow=10;
    public static final int SwitchButton_isOpen=11;
    public static final int SwitchButton_thumbAnimatorDuration=12;
    public static final int SwitchButton_thumbBgShadowColor=13;
    public static final int SwitchButton_thumbOffBgColor=14;
    public static final int SwitchButton_thumbOnBgColor=15;
    public static final int SwitchButton_thumbRadius=16;
    public static final int SwitchButton_thumbShadowDx=17;
    public static final int SwitchButton_thumbShadowDy=18;
    public static final int SwitchButton_thumbShadowRadius=19;
    public static final int SwitchButton_trackBgRadius=20;
    public static final int SwitchButton_trackHeight=21;
    public static final int SwitchButton_trackOffBgColor=22;
    public static final int SwitchButton_trackOffTransitBgColor=23;
    public static final int SwitchButton_trackOnBgColor=24;
    public static final int SwitchButton_trackWidth=25;
    /**
     * SwitchButton_trackWidth, index 25, reads 0x7f040575, which is R$attr.trackWidth and not
     * track_width. Only HorizontalProgressView lists track_width.
     */
    public static final int[] SwitchButton = {
            0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264,
            0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268,
            0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f040270,
            0x7f04052d, 0x7f04052e, 0x7f040534, 0x7f040535,
            0x7f040536, 0x7f040537, 0x7f040538, 0x7f040539,
            0x7f040566, 0x7f04056e, 0x7f04056f, 0x7f040570,
            0x7f040571, 0x7f040575
    };
    /**
     * VerificationCodeEditText_codeLength is 3, and VerificationCodeEditText[3] is 0x7f0400f8, the
     * value of R$attr.codeLength.
     */
    public static final int VerificationCodeEditText_codeBackground=0;
    public static final int VerificationCodeEditText_codeCursorDrawable=1;
    public static final int VerificationCodeEditText_codeCursorVisible=2;
    public static final int VerificationCodeEditText_codeLength=3;
    public static final int VerificationCodeEditText_codeMargin=4;
    public static final int VerificationCodeEditText_codeWidth=5;
    public static final int[] VerificationCodeEditText = {
            0x7f0400f5, 0x7f0400f6, 0x7f0400f7, 0x7f0400f8,
            0x7f0400f9, 0x7f0400fa
    };

    /**
     * The private constructor stops instances from being created; callers use only the static
     * constants and arrays.
     */
    private R$styleable() {}
}

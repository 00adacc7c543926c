/*
 * Pager title view that scales linearly between minScale and full size as its tab is entered or
 * left, on top of the parent's color change, and turns bold on enter and normal on leave.
 */
package com.lanreren.common.weight.customview;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale at a percent of 0; it is set to 0.7 in the constructor, and values above 1 make
     * entering shrink the title.
     */
    public float minScale;

    public final float getMinScale() {
        return this.minScale;
    }

    public final void setMinScale(float value) {
        this.minScale = value;
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        this.minScale = 0.7f;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With minScale 0.7, an enterPercent of 0.5 gives 0.7 + 0.3 × 0.5 = 0.85, and 1 gives full
        // size.
        setScaleX(this.minScale + ((1.0f - this.minScale) * enterPercent));
        setScaleY(this.minScale + ((1.0f - this.minScale) * enterPercent));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0 keeps 1.0 and 1 reaches minScale, e.g. 0.5 gives
        // (0.7 − 1) × 0.5 + 1 = 0.85.
        setScaleX(((this.minScale - 1.0f) * leavePercent) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * leavePercent) + 1.0f);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}

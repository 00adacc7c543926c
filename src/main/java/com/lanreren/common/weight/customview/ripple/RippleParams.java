/*
 * Mutable pair of a float scale and an int alpha, writable through the public fields or the
 * setters, with no range checks on either.
 */
package com.lanreren.common.weight.customview.ripple;

public final class RippleParams {
    public float scale;
    public int alpha;

    public RippleParams(float scale, int alpha) {
        this.scale = scale;
        this.alpha = alpha;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float value) {
        this.scale = value;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(int value) {
        this.alpha = value;
    }
}

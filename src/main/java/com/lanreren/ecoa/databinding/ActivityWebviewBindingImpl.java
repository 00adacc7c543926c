/*
 * Binds the web view screen's layout. mapBindings finds the views listed in sViewsWithIds once in
 * the inflated tree. They are handed by position to the ActivityWebviewBinding constructor, and
 * the root FrameLayout is kept here. No variables or observable fields are bound, so the dirty
 * flag is the only state. invalidateAll sets the flag and requestRebind schedules executeBindings,
 * which only clears it. The flag is read and written under the instance lock.
 */
package com.lanreren.ecoa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the bindings array that mapBindings fills. These
        // entries cover slots 1 to 14, and slot 0 is the root, so mapBindings is asked for 15
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297196, 1);
        sViewsWithIds.put(2131296541, 2);
        sViewsWithIds.put(2131296354, 3);
        sViewsWithIds.put(2131296466, 4);
        sViewsWithIds.put(2131296352, 5);
        sViewsWithIds.put(2131297195, 6);
        sViewsWithIds.put(2131296678, 7);
        sViewsWithIds.put(2131296412, 8);
        sViewsWithIds.put(2131296460, 9);
        sViewsWithIds.put(2131296353, 10);
        sViewsWithIds.put(2131296447, 11);
        sViewsWithIds.put(2131296587, 12);
        sViewsWithIds.put(2131296379, 13);
        sViewsWithIds.put(2131296726, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the ActivityWebviewBinding
        // constructor. A slot cast to a class its view does not have fails with ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lanreren.common.weight.customview.DragFloatActionButton) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.lanreren.common.weight.customview.HorizontalProgressView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.masoudss.lib.WaveformSeekBar) bindings[6]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer leaves every flag bit set; invalidateAll narrows the flags to bit
        // 0 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout declares no variables, so nothing is stored, whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only clears the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Looks up the fifteen id-mapped views of the start-fill-in layout, hands them to the superclass
 * constructor and keeps the root linear layout itself. Nothing in the layout is bound to data, so
 * the dirty flags only track the first pass. The constructor sets the single bit through
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package com.lanreren.ecoa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStartFillInBindingImpl extends ActivityStartFillInBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry puts a view in one slot from 1 to 15, and the constructor below passes those
        // slots on in ascending order.
        sViewsWithIds.put(2131296366, 1);
        sViewsWithIds.put(2131296356, 2);
        sViewsWithIds.put(2131296368, 3);
        sViewsWithIds.put(2131296379, 4);
        sViewsWithIds.put(2131296428, 5);
        sViewsWithIds.put(2131296435, 6);
        sViewsWithIds.put(2131296436, 7);
        sViewsWithIds.put(2131296449, 8);
        sViewsWithIds.put(2131296457, 9);
        sViewsWithIds.put(2131296409, 10);
        sViewsWithIds.put(2131296466, 11);
        sViewsWithIds.put(2131296587, 12);
        sViewsWithIds.put(2131296726, 13);
        sViewsWithIds.put(2131297018, 14);
        sViewsWithIds.put(2131297175, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityStartFillInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and the id-mapped views at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityStartFillInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The slot order decides which view reaches which superclass
        // parameter, and a view of the wrong type fails its cast here, during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.lanreren.common.weight.customview.DragFloatActionButton) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the first pass, which binds nothing.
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
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the only bit is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

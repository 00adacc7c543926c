/*
 * Implements the error-screen binding by locating its views and passing them to the base class.
 * Its dirty-flag cycle is complete: the constructor and invalidateAll set a bit, and
 * executeBindings clears it. Nothing is bound to any view, because the layout defines no variables
 * or expressions.
 */
package com.lanreren.ecoa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityErrorBindingImpl extends ActivityErrorBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 4; the root sits at slot 0, which is found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The value 1 marks a pending full rebind and 0 means up to date.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // For example, the view with the last key lands at slot 4, which the constructor casts to
        // AppCompatButton for retryButton.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297122, 1);
        sparseIntArray.put(2131296362, 2);
        sparseIntArray.put(2131296409, 3);
        sparseIntArray.put(2131296290, 4);
    }

    /**
     * Requests a 5-slot array, index 0 for the root plus the four id-mapped views.
     */
    public ActivityErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes retryButton, 2 errorImage, 3 errorText and 1 toolbarLayout.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (Toolbar) bindings[1]);
        // All bits are set here, and invalidateAll then replaces the value with 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass of executeBindings, which only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets, rather than ORs, the single flag and then asks the library to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id without storing anything, since the layout has no variables to
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because no observable fields are tracked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag under the lock; there are no views to update.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}

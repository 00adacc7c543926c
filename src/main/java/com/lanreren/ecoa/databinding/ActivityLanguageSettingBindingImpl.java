/*
 * Implements the language-setting binding by collecting its root and five views and handing them
 * to the base class. Its dirty flag follows the usual cycle: set at construction and by
 * invalidateAll, cleared by executeBindings. No view is updated on a rebind, because the layout
 * binds no variables.
 */
package com.lanreren.ecoa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityLanguageSettingBindingImpl extends ActivityLanguageSettingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5; slot 0 holds the root, which is found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // For example, the view with the fourth key goes to slot 4, which becomes the divider.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297122, 1);
        sparseIntArray.put(2131297124, 2);
        sparseIntArray.put(2131296959, 3);
        sparseIntArray.put(2131297175, 4);
        sparseIntArray.put(2131296288, 5);
    }

    public ActivityLanguageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 6-slot array, index 0 for the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes confirmButton, 3 languageList, 1 toolbarLayout, 2 titleText and 4
        // divider.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (RecyclerView) bindings[3], (Toolbar) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[4]);
        // All bits are set, and invalidateAll below then narrows the value to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Marks the single full-rebind flag and asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without storing anything, because no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the lock; there is nothing to write to the views.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}

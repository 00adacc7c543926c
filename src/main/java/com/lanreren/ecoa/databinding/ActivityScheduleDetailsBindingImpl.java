/*
 * Concrete binding for the details layout, which has no variables and no observable fields. It
 * maps the views into a 12-slot array and hands them to the parent constructor in its parameter
 * order. Its dirty flag only tracks whether the first pass has run, and that pass binds nothing.
 */
package com.lanreren.ecoa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.lanreren.common.weight.customview.CustomScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityScheduleDetailsBindingImpl extends ActivityScheduleDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The first key comes from the Material library's R class and the rest are layout ids.
        // Values are slots 1 to 11, while slot 0 is the root.
        viewIdMap.put(R.id.parallax, 1);
        viewIdMap.put(2131296939, 2);
        viewIdMap.put(2131296847, 3);
        viewIdMap.put(2131296441, 4);
        viewIdMap.put(2131296371, 5);
        viewIdMap.put(2131296442, 6);
        viewIdMap.put(2131296443, 7);
        viewIdMap.put(2131296426, 8);
        viewIdMap.put(2131296963, 9);
        viewIdMap.put(2131297122, 10);
        viewIdMap.put(2131297124, 11);
    }

    public long mDirtyFlags = -1L;

    public ActivityScheduleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public ActivityScheduleDetailsBindingImpl(final DataBindingComponent bindings, final View root, final Object[] dataArray) {

        // Passes 0 observable fields. The casts follow the parameter order; for example,
        // dataArray[1], the view with the Material parallax id, becomes avatarImage, and
        // dataArray[5] becomes backIcon.
        super(bindings, root, 0, (AppCompatImageView) dataArray[5], (AppCompatTextView) dataArray[8], (AppCompatTextView) dataArray[4], (AppCompatTextView) dataArray[6], (AppCompatTextView) dataArray[7], (CustomScrollView) dataArray[3], (AppCompatImageView) dataArray[1], (SmartRefreshLayout) dataArray[2], (RecyclerView) dataArray[9], (Toolbar) dataArray[10], (AppCompatTextView) dataArray[11]);

        rootLayout = (FrameLayout) dataArray[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Reports every variable id as accepted and stores nothing, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Marks one pending pass, so hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 0X1L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        boolean hasPendingBinding;

        synchronized (this) {

            hasPendingBinding = this.mDirtyFlags != 0L;
        }

        return hasPendingBinding;
    }

    @Override
    public boolean onFieldChange(int index, Object variable, int fieldId) {

        return false;
    }

    /**
     * There are no expressions to apply, so the pass only clears the flag.
     */
    @Override
    public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }
}

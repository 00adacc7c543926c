/*
 * Builds the concrete binding for the domain-switch screen: it finds the views, stores them in the
 * base-class fields and attaches four click callbacks. Each callback carries a fixed source id,
 * and _internalCallbackOnClick turns that id into one call on mListener. mDirtyFlags tracks
 * pending work. invalidateAll sets bit 2 and setListener sets bit 1, and executeBindings clears
 * the flags while acting only on bit 2. The click listeners are attached once after construction
 * and are not swapped when the handler changes, because each callback reads mListener at click
 * time.
 */
package com.lanreren.ecoa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanreren.ecoa.ui.activity.login.DomainNameSwitchActivity;
import com.lihang.ShadowLayout;

import com.lanreren.ecoa.generated.callback.OnClickListener;

/**
 * Routes the four button clicks through OnClickListener by numeric source id, then to whichever
 * listener is current at click time.
 */
public class ActivityDomainNameSwitchBindingImpl extends ActivityDomainNameSwitchBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. For example, the view whose id is the
     * first key lands at index 5, which the constructor casts to Toolbar and stores as
     * toolbarLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each callback is built with one source id in the constructor. Here mCallback12 has id 1,
     * mCallback13 id 2, mCallback14 id 3 and mCallback11 id 4.
     */
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    /**
     * Bit 1 means the listener changed and bit 2 means a full rebind; the value 0 means nothing is
     * pending. Reads and writes happen inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * The layout's root ConstraintLayout at slot 0, kept so its tag can be cleared.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slots 1 through 4 are not keyed here, so the library fills them from tags on those
        // views; only slots 5 through 16 come from ids.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297122, 5);
        sparseIntArray.put(2131297124, 6);
        sparseIntArray.put(2131296458, 7);
        sparseIntArray.put(2131296430, 8);
        sparseIntArray.put(2131296431, 9);
        sparseIntArray.put(2131297114, 10);
        sparseIntArray.put(2131296626, 11);
        sparseIntArray.put(2131296459, 12);
        sparseIntArray.put(2131296433, 13);
        sparseIntArray.put(2131296432, 14);
        sparseIntArray.put(2131297115, 15);
        sparseIntArray.put(2131296627, 16);
    }

    /**
     * Asks the library for a 17-slot array covering indices 0 to 16 and passes it to the array
     * constructor.
     */
    public ActivityDomainNameSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityDomainNameSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots to the base-class parameter order. For example, slot 1 becomes
        // confirmButton, slot 3 cancelButton, slot 2 saveButton and slot 4 resetButton.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (TextInputEditText) bindings[11], (TextInputEditText) bindings[16], (ShadowLayout) bindings[1], (ShadowLayout) bindings[3], (ShadowLayout) bindings[2], (ShadowLayout) bindings[4], (TextInputLayout) bindings[10], (TextInputLayout) bindings[15], (Toolbar) bindings[5], (AppCompatTextView) bindings[6]);
        // All bits are set first, and invalidateAll below then replaces the value with 2.
        this.mDirtyFlags = -1L;
        // These five views were located through tags, so their tags are reset to null once they
        // are captured.
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.resetButton.setTag(null);
        // Links this binding to the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the rebind it requests attaches
        // them in executeBindings.
        this.mCallback11 = new OnClickListener(this, 4);
        this.mCallback13 = new OnClickListener(this, 2);
        this.mCallback14 = new OnClickListener(this, 3);
        this.mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not OR-ed, so any pending bit 1 is dropped; bit 2 alone is
            // enough for executeBindings to attach the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns true only for variable id 1, which routes to setListener; any other id returns false
     * and changes nothing. A value that is not a UrlSwitchHelper makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((DomainNameSwitchActivity.UrlSwitchHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable DomainNameSwitchActivity.UrlSwitchHelper Listener) {
        this.mListener = Listener;
        // Bit 1 is set under the lock, so it cannot race with executeBindings reading and clearing
        // the flags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under the same id that setVariable accepts, so observers of the
        // bindable property are notified.
        notifyPropertyChanged(1);
        // A rebind is requested even though executeBindings ignores bit 1; it then clears the
        // flags without touching any view.
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, since the base constructor
     * receives a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies the flags and clears them under the lock, so a change that arrives during the
        // view work sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs only after invalidateAll; with flags equal to 1 (listener only), no listener is
        // attached again.
        if ((2 & dirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(this.mCallback12);
            this.cancelButton.setOnClickListener(this.mCallback14);
            this.saveButton.setOnClickListener(this.mCallback13);
            this.resetButton.setOnClickListener(this.mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Maps source id 1 to showServerUrlDialog (confirmButton), 2 to onServerCustomConfirm
        // (saveButton), 3 to showWebUrlDialog (cancelButton) and 4 to onWebCustomConfirm
        // (resetButton). An unknown id, or a null mListener, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        DomainNameSwitchActivity.UrlSwitchHelper listener = this.mListener;
                        if (listener != null) {
                            listener.onWebCustomConfirm();
                        }
                    }
                } else {
                    DomainNameSwitchActivity.UrlSwitchHelper listener = this.mListener;
                    if (listener != null) {
                        listener.showWebUrlDialog();
                    }
                }
            } else {
                DomainNameSwitchActivity.UrlSwitchHelper listener = this.mListener;
                if (listener != null) {
                    listener.onServerCustomConfirm();
                }
            }
        } else {
            DomainNameSwitchActivity.UrlSwitchHelper listener = this.mListener;
            if (listener != null) {
                listener.showServerUrlDialog();
            }
        }
    }
}

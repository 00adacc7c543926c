/*
 * Keeps the activation screen in step with eight string fields of the view model, and writes typed
 * text back into four of them. Each kind of change is recorded as a bit in mDirtyFlags under a
 * lock, by setVm, setClick, onFieldChange or invalidateAll. executeBindings takes and clears all
 * the bits in one step, then re-reads and rewrites only the fields and views whose bits were set.
 * The first pass, marked by the initial bit, also attaches the click listener and the four text
 * watchers, which stay attached for the life of the binding. A tap then reaches whichever handler
 * is stored at that moment.
 */
package com.lanreren.ecoa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanreren.common.callback.databind.StringObservableField;
import com.lanreren.ecoa.ui.activity.login.ActivationActivity;
import com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel;

import com.lanreren.ecoa.generated.callback.OnClickListener;

/**
 * Binds activity_activation: three labels and the button text from vm, the four edit texts both
 * ways with vm's fields, and the button's click to click.submit().
 */
public class ActivityActivationBindingImpl extends ActivityActivationBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views that mapBindings finds by id
     * rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0-8 are the root and the tagged views (binding_1 .. binding_8).
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 15 go, in the order the constructor reads them, to the toolbar, the skip
        // text, the four text input layouts and the countdown text.
        sViewsWithIds.put(2131297122, 9);
        sViewsWithIds.put(2131297123, 10);
        sViewsWithIds.put(2131297110, 11);
        sViewsWithIds.put(2131297111, 12);
        sViewsWithIds.put(2131297113, 13);
        sViewsWithIds.put(2131297116, 14);
        sViewsWithIds.put(2131296521, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows values[0], read from getSecurityTitle(); mboundView2 and mboundView3 show values[1]
     * and values[2] in the same way.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Each listener copies the edit text's current string into one view model field, and the
     * pairing matches executeBindings: etFanIdName with verificationCodeField (index 3),
     * etPassword2 with newPasswordField (4), etPhoneNumber with nameField (5), and
     * etVerificationCode with repeatPasswordField (6). Changing one side alone would show one
     * field but write to another.
     */
    private InverseBindingListener etFanIdNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            set(mVm == null ? null : mVm.getVerificationCodeField(), TextViewBindingAdapter.getTextString(etFanIdName));
        }
    };
    private InverseBindingListener etPassword2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            set(mVm == null ? null : mVm.getNewPasswordField(), TextViewBindingAdapter.getTextString(etPassword2));
        }
    };
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            set(mVm == null ? null : mVm.getNameField(), TextViewBindingAdapter.getTextString(etPhoneNumber));
        }
    };
    private InverseBindingListener etVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            set(mVm == null ? null : mVm.getRepeatPasswordField(), TextViewBindingAdapter.getTextString(etVerificationCode));
        }
    };

    // dirty flag: 0x1-0x80 vm fields (registration index 0-7), 0x100 click, 0x200 vm, 0x400 initial
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sixteen slots: the root at 0, the eight tagged views at 1 to 8 and the seven id-mapped views
     * at 9 to 15.
     */
    public ActivityActivationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots that updateRegistration uses, one for each view
        // model field index from 0 to 7.
        super(bindingComponent, root, 8, (androidx.appcompat.widget.AppCompatButton) bindings[8], (com.lanreren.common.weight.customview.CountDownTextView) bindings[15], (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[7], (com.google.android.material.textfield.TextInputLayout) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[13], (com.google.android.material.textfield.TextInputLayout) bindings[14], (androidx.appcompat.widget.Toolbar) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        // The binding tags are only needed while mapBindings locates the views, so they are
        // cleared once each view is held in a field.
        this.abtNext.setTag(null);
        this.etFanIdName.setTag(null);
        this.etPassword2.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etVerificationCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, which is how bind and DataBindingUtil.getBinding later
        // find the existing binding for the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the initial bit and schedules the first executeBindings, which fills every
        // view and attaches the listeners.
        invalidateAll();
    }

    /**
     * A null field means no view model is set; the typed text is then dropped rather than stored.
     */
    private static void set(@Nullable StringObservableField field, String value) {
        if (field != null) {
            field.set(value);
        }
    }

    /**
     * Replaces the flags with 0x400 instead of OR-ing it in. executeBindings treats this bit as
     * covering every field and view, so any pending vm or field bits are absorbed by it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setter call
        // or field change until the next pass.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel is the id that maps to vm; any other id besides click is refused with
        // false.
        if (com.lanreren.ecoa.BR.click == variableId) {
            setClick((ActivationActivity.SubmitHandler) variable);
        } else if (com.lanreren.ecoa.BR.viewModel == variableId) {
            setVm((LoginActivationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable LoginActivationViewModel Vm) {
        // Bit 0x200 makes the next pass re-read all eight fields from the new view model, register
        // them in place of the old ones and rewrite every bound view.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.lanreren.ecoa.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ActivationActivity.SubmitHandler Click) {
        // Only the bit is set and no rebind is requested: no view shows the handler, and
        // _internalCallbackOnClick reads mClick at tap time, so the new handler takes effect at
        // once.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.lanreren.ecoa.BR.click);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field is a StringObservableField; index i dirties bit 1 << i.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == com.lanreren.ecoa.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class schedule executeBindings. A change reported
            // under a specific property id instead of BR._all, or an index outside 0 to 7, returns
            // false and triggers no rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works from one instance even if setVm
        // runs meanwhile.
        LoginActivationViewModel vm = mVm;
        StringObservableField[] fields = new StringObservableField[8];
        String[] values = new String[8];
        // 0x6ff is the eight field bits plus the vm bit and the initial bit; the click bit 0x100
        // on its own skips the reads, because no view depends on the handler.
        if ((dirtyFlags & 0x6ffL) != 0) {
            for (int i = 0; i < 8; i++) {
                // Field i is re-read only when its own bit, the vm bit or the initial bit is set.
                // For example, if only nameField (index 5) changed, dirtyFlags is 0x20, so only i
                // = 5 passes; values[5] is read and only etPhoneNumber is refreshed below.
                if ((dirtyFlags & (0x600L | (1L << i))) == 0) continue;
                if (vm != null) {
                    switch (i) {
                        case 0: fields[i] = vm.getSecurityTitle(); break;
                        case 1: fields[i] = vm.getSetPasswordTitle(); break;
                        case 2: fields[i] = vm.getSetPasswordHint(); break;
                        case 3: fields[i] = vm.getVerificationCodeField(); break;
                        case 4: fields[i] = vm.getNewPasswordField(); break;
                        case 5: fields[i] = vm.getNameField(); break;
                        case 6: fields[i] = vm.getRepeatPasswordField(); break;
                        default: fields[i] = vm.getNextStepText(); break;
                    }
                }
                // With a null vm, fields[i] stays null and updateRegistration drops the listener
                // on the old field, so a replaced view model no longer triggers rebinds.
                updateRegistration(i, fields[i]);
                if (fields[i] != null) {
                    // A field that was not re-read leaves values[i] null, but its view is also
                    // skipped below, because each setText test uses the same bits as the read.
                    values[i] = fields[i].get();
                }
            }
        }
        // A view is written only if its field bit, the vm bit or the initial bit is set. When vm
        // is null, every value is null and the views are cleared.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, values[0]);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, values[1]);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, values[2]);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // setText leaves the view alone when the text is unchanged, so a value that just came
            // from typing does not loop back through the watcher.
            TextViewBindingAdapter.setText(this.etFanIdName, values[3]);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword2, values[4]);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.etPhoneNumber, values[5]);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.etVerificationCode, values[6]);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.abtNext, values[7]);
        }
        // The listeners are attached only on the initial pass. They read mVm and mClick when they
        // fire, so a later setVm or setClick needs no re-attachment.
        if ((dirtyFlags & 0x400L) != 0) {
            this.abtNext.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etFanIdName, null, null, null, etFanIdNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword2, null, null, null, etPassword2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, etPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, null, null, null, etVerificationCodeandroidTextAttrChanged);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because mCallback1, with id 1, is the only callback; with no handler
        // set, a tap does nothing.
        ActivationActivity.SubmitHandler click = mClick;
        if (click != null) {
            click.submit();
        }
    }
}

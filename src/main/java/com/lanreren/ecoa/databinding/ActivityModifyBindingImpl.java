/*
 * Binds a form layout to a ModifyViewModel and a click handler in both directions. Six string
 * fields of the view model are observed and written into the title and five edit texts, and five
 * text watchers copy user edits back into five of those fields. Field changes and setter calls
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. The first pass, marked by bit 0x100, also
 * attaches the text watchers and the submit click listener, so the constructor has to end with
 * invalidateAll.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanreren.common.callback.databind.StringObservableField;
import com.lanreren.common.weight.customview.CountDownTextView;
import com.lanreren.ecoa.ui.activity.setting.ModifySettingActivity;
import com.lanreren.ecoa.viewmodel.state.ModifyViewModel;
import com.lihang.ShadowLayout;

import com.lanreren.ecoa.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the generated click callback created in the constructor
 * reports back through _internalCallbackOnClick.
 */
public class ActivityModifyBindingImpl extends ActivityModifyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener shadowClickListener;
    @NonNull
    public final ShadowLayout shadowLayout;
    static {
        includedLayouts = null;
        // Each key is a view id from the layout and each value is that view's slot in the array
        // mapBindings fills. These cover slots 8 to 14, while slots 0 to 7 are the root and the
        // views found by binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297122, 8);
        viewIdMap.put(2131297110, 9);
        viewIdMap.put(2131297111, 10);
        viewIdMap.put(2131297112, 11);
        viewIdMap.put(2131297113, 12);
        viewIdMap.put(2131297116, 13);
        viewIdMap.put(2131296521, 14);
    }

    /**
     * Runs when the watcher attached in executeBindings reports an edit in accountEditText, and
     * copies the text into the view model's getNewPassword field. It does nothing when the view
     * model or the field is null. The set triggers onField5Change and a rebind that writes the
     * same text back, and TextViewBindingAdapter.setText skips unchanged text, so the loop stops
     * there.
     */
    public InverseBindingListener inputListenerOne = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputValue = TextViewBindingAdapter.getTextString(accountEditText);

            ModifyViewModel modifyViewModel = ActivityModifyBindingImpl.this.mModifyViewModel;
            boolean requiredNotNullVariable = modifyViewModel != null;

            boolean displayIfNotNull = requiredNotNullVariable;
            boolean ifDisplayNotNull = false;

            if (displayIfNotNull) {
                ObservableField newPassword = modifyViewModel.getNewPassword();
                ifDisplayNotNull = newPassword != null;

                if (ifDisplayNotNull) {
                    newPassword.set(inputValue);
                }
            }
        }
    };
    /**
     * Copies edits in passwordEditText into getConfirmPassword, with the same null skips as
     * inputListenerOne.
     */
    public InverseBindingListener inputListenerTwo = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputValue = TextViewBindingAdapter.getTextString(passwordEditText);

            ModifyViewModel modifyViewModel = ActivityModifyBindingImpl.this.mModifyViewModel;
            boolean requiredNotNullVariable = modifyViewModel != null;

            boolean displayIfNotNull = requiredNotNullVariable;
            boolean ifDisplayNotNull = false;

            if (displayIfNotNull) {
                ObservableField confirmPassword = modifyViewModel.getConfirmPassword();
                ifDisplayNotNull = confirmPassword != null;

                if (ifDisplayNotNull) {
                    confirmPassword.set(inputValue);
                }
            }
        }
    };
    /**
     * Copies edits in confirmPasswordEditText into getOldPassword, with the same null skips.
     */
    public InverseBindingListener inputListenerThree = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputValue = TextViewBindingAdapter.getTextString(confirmPasswordEditText);

            ModifyViewModel modifyViewModel = ActivityModifyBindingImpl.this.mModifyViewModel;
            boolean requiredNotNullVariable = modifyViewModel != null;

            boolean displayIfNotNull = requiredNotNullVariable;
            boolean ifDisplayNotNull = false;

            if (displayIfNotNull) {
                ObservableField oldPassword = modifyViewModel.getOldPassword();
                ifDisplayNotNull = oldPassword != null;

                if (ifDisplayNotNull) {
                    oldPassword.set(inputValue);
                }
            }
        }
    };
    /**
     * Copies edits in newPasswordEditText into getPhone, with the same null skips.
     */
    public InverseBindingListener inputListenerFour = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputValue = TextViewBindingAdapter.getTextString(newPasswordEditText);

            ModifyViewModel modifyViewModel = ActivityModifyBindingImpl.this.mModifyViewModel;
            boolean requiredNotNullVariable = modifyViewModel != null;

            boolean displayIfNotNull = requiredNotNullVariable;
            boolean ifDisplayNotNull = false;

            if (displayIfNotNull) {
                ObservableField phone = modifyViewModel.getPhone();
                ifDisplayNotNull = phone != null;

                if (ifDisplayNotNull) {
                    phone.set(inputValue);
                }
            }
        }
    };
    /**
     * Copies edits in codeEditText into getCode, with the same null skips.
     */
    public InverseBindingListener inputListenerFive = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputValue = TextViewBindingAdapter.getTextString(codeEditText);

            ModifyViewModel modifyViewModel = ActivityModifyBindingImpl.this.mModifyViewModel;
            boolean requiredNotNullVariable = modifyViewModel != null;

            boolean displayIfNotNull = requiredNotNullVariable;
            boolean ifDisplayNotNull = false;

            if (displayIfNotNull) {
                ObservableField code = modifyViewModel.getCode();
                ifDisplayNotNull = code != null;

                if (ifDisplayNotNull) {
                    code.set(inputValue);
                }
            }
        }
    };

    // Bits 0x1-0x20: view model fields, 0x40: handler, 0x80: view model, 0x100: initial binding
    public long mDirtyFlags = -1L;

    public ActivityModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Fifteen slots: 0 for the root, 1 to 7 for tagged views, and 8 to 14 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    public ActivityModifyBindingImpl(final DataBindingComponent bindings, final View root, final Object[] dataArray) {

        // The 6 is the number of observable fields the binding can register, matching registration
        // indices 0 to 5 in executeBindings. Each cast index must match a slot; for example, slot
        // 14 from the last viewIdMap entry becomes the CountDownTextView.
        super(bindings, root, 6, (CountDownTextView) dataArray[14], (TextInputEditText) dataArray[2], (TextInputEditText) dataArray[3], (TextInputEditText) dataArray[4], (TextInputEditText) dataArray[5], (TextInputEditText) dataArray[6], (TextInputLayout) dataArray[9], (TextInputLayout) dataArray[10], (TextInputLayout) dataArray[11], (TextInputLayout) dataArray[12], (TextInputLayout) dataArray[13], (Toolbar) dataArray[8], (AppCompatTextView) dataArray[1]);

        // Bound views have their layout tags cleared once mapping has located them.
        accountEditText.setTag(null);
        passwordEditText.setTag(null);
        confirmPasswordEditText.setTag(null);
        newPasswordEditText.setTag(null);
        codeEditText.setTag(null);

        rootLayout = (ConstraintLayout) dataArray[0];
        rootLayout.setTag(null);
        shadowLayout = (ShadowLayout) dataArray[7];
        shadowLayout.setTag(null);
        titleTextView.setTag(null);
        setRootTag(root);

        // Only one generated callback exists, with source id 1, so _internalCallbackOnClick does
        // not need to check the id.
        shadowClickListener = new OnClickListener(this, 1);

        // Replaces the starting value of -1 with 0x100, so the first executeBindings reads every
        // field and attaches the listeners.
        invalidateAll();
    }

    /**
     * Id 1 goes to setHandler and id 2 to setViewModel. Any other id returns false, telling the
     * caller this binding did not take the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean condition = true;

        if (1 == variableId) {

            setHandler((ModifySettingActivity.ModifyProxyClick) variable);

        } else if (2 == variableId) {

            setViewModel((ModifyViewModel) variable);

        } else {

            condition = false;
        }
        return condition;
    }

    @Override
    public void setHandler(@Nullable ModifySettingActivity.ModifyProxyClick handler) {

        this.mHandler = handler;

        synchronized (this) {

            // Bit 0x40 lies outside every mask tested in executeBindings, because the handler is
            // only read when a click arrives.
            mDirtyFlags |= 0X40;
        }

        notifyPropertyChanged(1);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ModifyViewModel modifyViewModel) {

        this.mModifyViewModel = modifyViewModel;

        synchronized (this) {

            // Bit 0x80 is part of every per-field mask from 0x181 to 0x1a0. A new view model
            // therefore makes the next pass re-read all six fields and move their registrations
            // onto the new model's fields.
            mDirtyFlags |= 0X80;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }

    /**
     * Any click from the single callback calls onSubmit on the current handler. When no handler is
     * set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View clickedView) {

        ModifySettingActivity.ModifyProxyClick proxyClick = this.mHandler;
        boolean handlerNotified = proxyClick != null;
        if (handlerNotified) {
            proxyClick.onSubmit();
        }
    }

    /**
     * index is the registration index used in executeBindings: 0 nickname, 1 phone, 2 old
     * password, 3 confirm password, 4 code, 5 new password. The result tells the framework whether
     * a rebind is needed; any other index returns false.
     */
    @Override
    public boolean onFieldChange(int index, Object observableField, int changeId) {

        final int requiredIndex = 0;

        switch (index) {

            case requiredIndex:
                return onField0Change((StringObservableField) observableField, changeId);

            case 1:
                return onField1Change((StringObservableField) observableField, changeId);

            case 2:
                return onField2Change((StringObservableField) observableField, changeId);

            case 3:
                return onField3Change((StringObservableField) observableField, changeId);

            case 4:
                return onField4Change((StringObservableField) observableField, changeId);

            case 5:
                return onField5Change((StringObservableField) observableField, changeId);

            default:
                return false;
        }
    }

    /**
     * A changeId of 0, the id a whole-value set reports, sets bit 0x1, which executeBindings uses
     * for titleTextView. Any other changeId is ignored and returns false.
     */
    public final boolean onField0Change(StringObservableField modifyViewModelNickname, int fieldId) {

        boolean fieldChanged = fieldId == 0;

        if (fieldChanged) {
            synchronized (this) {

                mDirtyFlags |= 0X1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Index 1 is registered with getPhone, so bit 0x2 rebinds newPasswordEditText.
     */
    public final boolean onField1Change(StringObservableField modifyViewModelPassword, int fieldId) {

        boolean fieldChanged = fieldId == 0;

        if (fieldChanged) {
            synchronized (this) {

                mDirtyFlags |= 0X2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Index 2 is the old password field, and bit 0x4 rebinds confirmPasswordEditText.
     */
    public final boolean onField2Change(StringObservableField modifyViewModelOldPassword, int fieldId) {

        boolean fieldChanged = fieldId == 0;

        if (fieldChanged) {
            synchronized (this) {

                mDirtyFlags |= 0X4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Index 3 is the confirm password field, and bit 0x8 rebinds passwordEditText.
     */
    public final boolean onField3Change(StringObservableField modifyViewModelConfirmPassword, int fieldId) {

        boolean fieldChanged = fieldId == 0;

        if (fieldChanged) {
            synchronized (this) {

                mDirtyFlags |= 0X8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Index 4 is registered with getCode, and bit 0x10 rebinds codeEditText.
     */
    public final boolean onField4Change(StringObservableField modifyViewModelPhone, int fieldId) {

        boolean fieldChanged = fieldId == 0;

        if (fieldChanged) {
            synchronized (this) {

                mDirtyFlags |= 0X10L;
            }
            return true;
        }

        return false;
    }

    /**
     * Index 5 is the new password field, and bit 0x20 rebinds accountEditText.
     */
    public final boolean onField5Change(StringObservableField modifyViewModelNewPassword, int fieldId) {

        boolean fieldChanged = fieldId == 0;

        if (fieldChanged) {
            synchronized (this) {

                mDirtyFlags |= 0X20L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets a pass of its own instead of being lost.
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        StringObservableField modifyViewModelNickname = null;
        StringObservableField modifyViewModelPassword = null;
        StringObservableField modifyViewModelOldPassword = null;
        StringObservableField modifyViewModelConfirmPassword = null;
        StringObservableField modifyViewModelNewPassword = null;
        String modifyViewModelNicknameString = null;
        String modifyViewModelPasswordString = null;
        StringObservableField modifyViewModelPhone = null;
        String modifyViewModelOldPasswordString = null;
        String modifyViewModelConfirmPasswordString = null;
        String modifyViewModelPhoneString = null;
        String modifyViewModelNewPasswordString = null;

        ModifyViewModel modifyViewModel = this.mModifyViewModel;

        // 0x1bf is the six field bits plus 0x80 and 0x100. A pass where only 0x40 is set reads
        // nothing.
        if ((dirtyFlags & 0X1bfL) != 0) {

            // Each mask joins one field bit with 0x80 and 0x100. After a phone edit the flags are
            // 0x2, so only modifyViewModelBit0 is nonzero, only getPhone is re-read, and only
            // newPasswordEditText is written.
            long modifyViewModelBit = dirtyFlags & 0X181L;
            long modifyViewModelBit0 = dirtyFlags & 0X182L;
            long modifyViewModelBit1 = dirtyFlags & 0X184L;
            long modifyViewModelBit2 = dirtyFlags & 0X188L;
            long modifyViewModelBit3 = dirtyFlags & 0X190L;
            long modifyViewModelBit4 = dirtyFlags & 0X1a0L;

            if (modifyViewModelBit != 0) {

                // With a null view model the field stays null. updateRegistration then drops any
                // observer at that index, and the matching view gets null text.
                if (modifyViewModel != null) {

                    modifyViewModelNickname = modifyViewModel.getNickname();
                }

                updateRegistration(0, modifyViewModelNickname);

                if (modifyViewModelNickname != null) {

                    modifyViewModelNicknameString = modifyViewModelNickname.get();
                }
            }
            if (modifyViewModelBit0 != 0) {

                if (modifyViewModel != null) {

                    modifyViewModelPhone = modifyViewModel.getPhone();
                }

                updateRegistration(1, modifyViewModelPhone);

                if (modifyViewModelPhone != null) {

                    modifyViewModelPhoneString = modifyViewModelPhone.get();
                }
            }
            if (modifyViewModelBit1 != 0) {

                if (modifyViewModel != null) {

                    modifyViewModelOldPassword = modifyViewModel.getOldPassword();
                }

                updateRegistration(2, modifyViewModelOldPassword);

                if (modifyViewModelOldPassword != null) {

                    modifyViewModelOldPasswordString = modifyViewModelOldPassword.get();
                }
            }
            if (modifyViewModelBit2 != 0) {

                if (modifyViewModel != null) {

                    modifyViewModelConfirmPassword = modifyViewModel.getConfirmPassword();
                }

                updateRegistration(3, modifyViewModelConfirmPassword);

                if (modifyViewModelConfirmPassword != null) {

                    modifyViewModelConfirmPasswordString = modifyViewModelConfirmPassword.get();
                }
            }
            if (modifyViewModelBit3 != 0) {

                if (modifyViewModel != null) {

                    // The getCode field is kept in the variables named Password and registered at
                    // index 4.
                    modifyViewModelPassword = modifyViewModel.getCode();
                }

                updateRegistration(4, modifyViewModelPassword);

                if (modifyViewModelPassword != null) {

                    modifyViewModelPasswordString = modifyViewModelPassword.get();
                }
            }
            if (modifyViewModelBit4 != 0) {

                if (modifyViewModel != null) {

                    modifyViewModelNewPassword = modifyViewModel.getNewPassword();
                }

                updateRegistration(5, modifyViewModelNewPassword);

                if (modifyViewModelNewPassword != null) {

                    modifyViewModelNewPasswordString = modifyViewModelNewPassword.get();
                }
            }
        }

        // Each text write uses the same mask as its read, so a view is only touched when its value
        // was re-read in this pass. accountEditText shows the new password field.
        if ((dirtyFlags & 0X1a0L) != 0) {

            TextViewBindingAdapter.setText(this.accountEditText, modifyViewModelNewPasswordString);
        }

        // Bit 0x100 is set only by invalidateAll, so the watchers and the click listener are
        // attached on that pass.
        if ((dirtyFlags & 0X100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.accountEditText, null, null, null, inputListenerOne);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, inputListenerTwo);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, inputListenerThree);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, null, null, null, inputListenerFour);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, inputListenerFive);

            this.shadowLayout.setOnClickListener(shadowClickListener);
        }

        // passwordEditText shows the confirm password field, confirmPasswordEditText the old
        // password, newPasswordEditText the phone, and titleTextView the nickname.
        if ((dirtyFlags & 0X188L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, modifyViewModelConfirmPasswordString);
        }
        if ((dirtyFlags & 0X184L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEditText, modifyViewModelOldPasswordString);
        }
        if ((dirtyFlags & 0X182L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordEditText, modifyViewModelPhoneString);
        }
        if ((dirtyFlags & 0X190L) != 0) {

            TextViewBindingAdapter.setText(this.codeEditText, modifyViewModelPasswordString);
        }
        if ((dirtyFlags & 0X181L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, modifyViewModelNicknameString);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns instead of ORing. Since 0x100 is part of every mask, the next pass still
            // redoes all reads, writes and listener setup.
            mDirtyFlags = 0X100L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        boolean hasPendingBindings;

        synchronized (this) {

            // Any remaining bit counts as pending, including 0x40 from setHandler.
            hasPendingBindings = this.mDirtyFlags != 0L;
        }

        return hasPendingBindings;
    }
}

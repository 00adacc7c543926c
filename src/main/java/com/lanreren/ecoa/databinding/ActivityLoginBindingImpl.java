/*
 * Connects the login screen's views to a LoginActivationViewModel and a
 * LoginActivity.ClickHandler. Nine string fields of the view model are shown in text views. Seven
 * of those views also carry a text watcher whose InverseBindingListener writes edits back into the
 * same field, while registerText and agreementText only display. Setters and field-change
 * callbacks record what changed as bits in mDirtyFlags. executeBindings takes and clears those
 * bits under the object's lock, re-reads and re-registers only the affected fields, then pushes
 * their text to the views. Clicks on three views reach _internalCallbackOnClick through
 * OnClickListener instances tagged with a source id, and that method forwards them to whichever
 * ClickHandler is current.
 */
package com.lanreren.ecoa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanreren.common.callback.databind.StringObservableField;
import com.lanreren.ecoa.R;
import com.lanreren.ecoa.ui.activity.login.LoginActivity;
import com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel;

import com.lanreren.ecoa.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the shared click wrappers can call back into
 * _internalCallbackOnClick with their source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * nest.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array,
     * slots 12 to 25. The lower slots are filled by mapBindings from view tags, which the
     * constructor then clears with setTag(null).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.loginRoot, 13);
        sViewsWithIds.put(R.id.registerText, 14);
        sViewsWithIds.put(R.id.tabContainer, 15);
        sViewsWithIds.put(R.id.emailTextInputLayout, 16);
        sViewsWithIds.put(R.id.phoneTextInputLayout, 17);
        sViewsWithIds.put(R.id.smsTextView, 18);
        sViewsWithIds.put(R.id.confirmPassword, 19);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 20);
        sViewsWithIds.put(R.id.name, 21);
        sViewsWithIds.put(R.id.nameLayout, 22);
        sViewsWithIds.put(R.id.checkBox9, 23);
        sViewsWithIds.put(R.id.agreementText, 24);
        sViewsWithIds.put(R.id.shadowLayout, 25);
    }
    /**
     * Pending-change bits: 0x1 to 0x100 stand for local fields 0 to 8 (the nine observed
     * view-model fields), 0x200 for the listener, 0x400 for the view model and 0x800 for a full
     * rebind. It starts as -1 with every bit set, but the constructor's invalidateAll replaces
     * that with 0x800.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Taken from slot 9 of the bindings array. It shows tipField and, through
     * titleandroidTextAttrChanged, writes its own text back to tipField.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bottomTextView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 above carries source id 3 and is set on registerText, so its clicks call
     * onLoginClick. This one carries id 1, is set on passwordVisibleIcon and calls
     * showLanguagePopup.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Carries source id 2, is set on registerButton and calls toggleLoginMode. All three callbacks
     * are created once in the constructor and attached only during a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Reverse path for accountInput: on each text change it copies the view's text into
     * accountField. That field then reports back through onFieldChange case 4 and sets bit 0x10.
     */
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // viewModel.accountField.get()
                String callbackArg0 = TextViewBindingAdapter.getTextString(accountInput);
                // viewModel
                LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                // When there is no view model, or the getter returns null, the typed text is
                // stored nowhere and the field keeps its old value.
                if (viewModelJavaLangObjectNull) {
                    ObservableField<String> viewModelAccountText = viewModel.getAccountField();
                    // viewModel.accountField != null
                    if (viewModelAccountText != null) {
                        // The setText in executeBindings does nothing when the view already holds
                        // the same contents, so this write does not loop back into the view.
                        viewModelAccountText.set(callbackArg0);
                    }
                }
            }
    };
    /**
     * Same pattern for passwordInput and passwordField; the write comes back as local field 5, bit
     * 0x20.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.passwordField.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPasswordText = viewModel.getPasswordField();
                // viewModel.passwordField != null
                if (viewModelPasswordText != null) {
                    viewModelPasswordText.set(callbackArg0);
                }
            }
        }
    };
    /**
     * codeInput feeds verificationCodeField, which is observed as local field 2 with bit 0x4.
     */
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.verificationCodeField.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel
            LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelConfirmCode = viewModel.getVerificationCodeField();
                // viewModel.verificationCodeField != null
                if (viewModelConfirmCode != null) {
                    viewModelConfirmCode.set(callbackArg0);
                }
            }
        }
    };
    /**
     * confirmPasswordInput feeds activationPasswordField, which is observed as local field 1 with
     * bit 0x2.
     */
    public InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.activationPasswordField.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // viewModel
            LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelConfirmPassword = viewModel.getActivationPasswordField();
                // viewModel.activationPasswordField != null
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(callbackArg0);
                }
            }
        }
    };
    /**
     * nameInput feeds activationCodeField, which is observed as local field 0 with bit 0x1.
     */
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.activationCodeField.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelNameText = viewModel.getActivationCodeField();
                // viewModel.activationCodeField != null
                if (viewModelNameText != null) {
                    viewModelNameText.set(callbackArg0);
                }
            }
        }
    };
    /**
     * phoneInput feeds nameField, which is observed as local field 6 with bit 0x40.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.nameField.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPhone = viewModel.getNameField();
                // viewModel.nameField != null
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Listens on bottomTextView rather than on an input field and feeds tipField, which is
     * observed as local field 3 with bit 0x8. The watcher is attached alongside the others during
     * a full rebind.
     */
    public InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.tipField.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(bottomTextView);
            // viewModel
            LoginActivationViewModel viewModel = ActivityLoginBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelSendConfirm = viewModel.getTipField();
                // viewModel.tipField != null
                if (viewModelSendConfirm != null) {
                    viewModelSendConfirm.set(callbackArg0);
                }
            }
        }
    };

    /**
     * Asks mapBindings for a 26-slot array (indices 0 to 25), filled from view tags and
     * sViewsWithIds, and hands it to the other constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of observable local fields, matching ids 0 to 8 in
     * onFieldChange and updateRegistration. The casts must follow the base constructor's parameter
     * order, and the slots are not sequential: the first view comes from slot 23, the next from
     * slot 1.
     */
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.lanreren.common.weight.customview.CountDownTextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (com.lihang.ShadowLayout) bindings[13]
            , (com.lihang.ShadowLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views, leaving getTag null on each
        // of them.
        this.passwordVisibleIcon.setTag(null);
        this.registerText.setTag(null);
        this.agreementText.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        // rootLayout and bottomTextView are declared in this class rather than in the base class,
        // so they are assigned here from slots 0 and 9.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.bottomTextView.setTag(null);
        this.registerButton.setTag(null);
        // Tags the root view with this binding so that later lookups by view can find the existing
        // binding.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on;
        // mCallback4 on the line above got id 3.
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first bind. That bind attaches the click
        // listeners and text watchers and reads all nine fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards any narrower bits, since 0x800 alone is
                // enough to make every mask in executeBindings match.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it, so several changes before
        // the next frame are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the listener bit 0x200 that no view
            // update depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 2 select the listener and the view model; any other id leaves both untouched
        // and returns false. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((com.lanreren.ecoa.ui.activity.login.LoginActivity.ClickHandler) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.lanreren.ecoa.ui.activity.login.LoginActivity.ClickHandler Listener) {
        // Sets bit 0x200, which no mask in executeBindings tests, so the rebind changes no view.
        // The new handler still takes effect because each click reads mListener at the moment it
        // happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel ViewModel) {
        // Bit 0x400 is part of every per-field mask. The next bind therefore re-reads all nine
        // fields from the new view model, moves the registrations to them and refreshes every
        // bound text; a null view model leaves all nine texts null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // sets bit 1 shifted left by that slot. For example, slot 3 (tipField) sets 0x8. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmCode((StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSendConfirm((StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelAccountText((StringObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordText((StringObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((StringObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelEmailText((StringObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelRegisterTitle((StringObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAccountText(StringObservableField ViewModelAccountText, int fieldId) {
        // fieldId 0 is what ObservableField.set reports through notifyChange, meaning the whole
        // value changed. Returning true makes the base class request a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, activationCodeField, which is shown in nameInput.
     */
    public final boolean onChangeViewModelNameText(StringObservableField ViewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, passwordField, which is shown in passwordInput.
     */
    public final boolean onChangeViewModelPasswordText(StringObservableField ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, tipField, which is shown in bottomTextView.
     */
    public final boolean onChangeViewModelSendConfirm(StringObservableField ViewModelSendConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmCode(StringObservableField ViewModelConfirmCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmPassword(StringObservableField ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, nameField, which is shown in phoneInput.
     */
    public final boolean onChangeViewModelPhone(StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, confirmPasswordField, which is shown in registerText.
     */
    public final boolean onChangeViewModelEmailText(StringObservableField ViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, codeField, which is shown in agreementText.
     */
    public final boolean onChangeViewModelRegisterTitle(StringObservableField ViewModelRegisterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailTextGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        StringObservableField viewModelRegisterTitle = null;
        StringObservableField viewModelAccountText = null;
        java.lang.String viewModelNameTextGet = null;
        java.lang.String viewModelSendConfirmGet = null;
        StringObservableField viewModelPhone = null;
        StringObservableField viewModelSendConfirm = null;
        StringObservableField viewModelConfirmCode = null;
        java.lang.String viewModelPhoneGet = null;
        StringObservableField viewModelNameText = null;
        java.lang.String viewModelRegisterTitleGet = null;
        com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel viewModel = mViewModel;
        StringObservableField viewModelConfirmPassword = null;
        StringObservableField viewModelEmailText = null;
        java.lang.String viewModelConfirmCodeGet = null;
        java.lang.String viewModelAccountTextGet = null;
        StringObservableField viewModelPasswordText = null;
        java.lang.String viewModelPasswordTextGet = null;

        // 0xdff covers every bit except the listener bit 0x200, so a listener-only change skips
        // all view-model reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc01 combines full rebind, view-model change and field bit 0x1. Example: an edit to
            // activationCodeField leaves only 0x1 set, so this is the only read block that runs
            // and only nameInput gets new text below.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activationCodeField
                        viewModelNameText = viewModel.getActivationCodeField();
                    }
                    // Re-registering on every pass keeps observation on whichever field object the
                    // view model now returns; passing null drops the old registration for slot 0.
                    updateRegistration(0, viewModelNameText);


                    // If the view model or its field is null, the value stays null and setText
                    // below receives null.
                    if (viewModelNameText != null) {
                        // read viewModel.activationCodeField.get()
                        viewModelNameTextGet = viewModelNameText.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activationPasswordField
                        viewModelConfirmPassword = viewModel.getActivationPasswordField();
                    }
                    updateRegistration(1, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.activationPasswordField.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCodeField
                        viewModelConfirmCode = viewModel.getVerificationCodeField();
                    }
                    updateRegistration(2, viewModelConfirmCode);


                    if (viewModelConfirmCode != null) {
                        // read viewModel.verificationCodeField.get()
                        viewModelConfirmCodeGet = viewModelConfirmCode.get();
                    }
            }
            // tipField, read here, ends up in bottomTextView.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipField
                        viewModelSendConfirm = viewModel.getTipField();
                    }
                    updateRegistration(3, viewModelSendConfirm);


                    if (viewModelSendConfirm != null) {
                        // read viewModel.tipField.get()
                        viewModelSendConfirmGet = viewModelSendConfirm.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountField
                        viewModelAccountText = viewModel.getAccountField();
                    }
                    updateRegistration(4, viewModelAccountText);


                    if (viewModelAccountText != null) {
                        // read viewModel.accountField.get()
                        viewModelAccountTextGet = viewModelAccountText.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordText = viewModel.getPasswordField();
                    }
                    updateRegistration(5, viewModelPasswordText);


                    if (viewModelPasswordText != null) {
                        // read viewModel.passwordField.get()
                        viewModelPasswordTextGet = viewModelPasswordText.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameField
                        viewModelPhone = viewModel.getNameField();
                    }
                    updateRegistration(6, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.nameField.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // confirmPasswordField is observed in slot 7 but displayed in registerText, not in an
            // input view.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPasswordField
                        viewModelEmailText = viewModel.getConfirmPasswordField();
                    }
                    updateRegistration(7, viewModelEmailText);


                    if (viewModelEmailText != null) {
                        // read viewModel.confirmPasswordField.get()
                        viewModelEmailTextGet = viewModelEmailText.get();
                    }
            }
            // 0xd00 is full rebind, view-model change and bit 0x100 for codeField, which is
            // displayed in agreementText.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeField
                        viewModelRegisterTitle = viewModel.getCodeField();
                    }
                    updateRegistration(8, viewModelRegisterTitle);


                    if (viewModelRegisterTitle != null) {
                        // read viewModel.codeField.get()
                        viewModelRegisterTitleGet = viewModelRegisterTitle.get();
                    }
            }
        }
        // Only a full rebind attaches click listeners and text watchers. Within this class only
        // invalidateAll sets 0x800, so this happens on the first bind and again after each later
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            this.passwordVisibleIcon.setOnClickListener(mCallback2);
            this.registerText.setOnClickListener(mCallback4);
            // Only the inverse-binding listener is passed; the before, on and after callbacks are
            // null, so the watcher exists just to keep accountField in step with the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bottomTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
            // Clicks on registerButton go to mCallback3 (source id 2) and from there to
            // toggleLoginMode.
            this.registerButton.setOnClickListener(mCallback3);
        }
        // Each setText below uses the same mask as the block that read its value, so a view only
        // receives a value that was read in this same pass.
        if ((dirtyFlags & 0xc80L) != 0) {

            // registerText displays confirmPasswordField and has no text watcher, so this binding
            // is one-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerText, viewModelEmailTextGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // agreementText displays codeField, and this binding is also one-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText, viewModelRegisterTitleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountTextGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelConfirmCodeGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // bottomTextView both shows tipField here and writes it back through its watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTextView, viewModelSendConfirmGet);
        }
    }
    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids are the ones given to the OnClickListener instances in the constructor: 3 is
        // registerText, 1 is passwordVisibleIcon and 2 is registerButton. An unknown id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                LoginActivity.ClickHandler listener = mListener;
                // With no handler set, the click is dropped.
                if (listener != null) {
                    listener.onLoginClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                LoginActivity.ClickHandler listener = mListener;
                if (listener != null) {
                    listener.showLanguagePopup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginActivity.ClickHandler listener = mListener;
                if (listener != null) {
                    listener.toggleLoginMode();
                }
                break;
            }
        }
    }
}

/*
 * Keeps a profile screen's text views in step with a MeViewModel and sends taps on seven of its
 * views to a MeProxyClick handler. A 64-bit dirtyFlags word records what changed. Setters and
 * observable-field callbacks set bits and request a rebind. executeBindings takes and clears those
 * bits, re-reads only the fields whose masks match, and pushes their strings into text views. The
 * listener objects are built once in the constructor and attached during the full pass that
 * invalidateAll starts. Each tap comes back through _internalCallbackOnClick with the source id
 * its listener was built with, and every read or write of the flag word happens under the instance
 * lock.
 */
package com.lanreren.ecoa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanreren.ecoa.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each of the seven listener objects can call back
 * into this binding, passing only its numeric source id.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 13 to 16, after the slots of
        // the bound views. The second constructor reads these four slots back when it builds the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296367, 13);
        sViewsWithIds.put(2131296363, 14);
        sViewsWithIds.put(2131296781, 15);
        sViewsWithIds.put(2131296779, 16);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    // dirty flag
    public long dirtyFlags = -1;
    /**
     * mapBindings walks the view tree under root and fills an array of 17 slots, numbered 0 to 16,
     * which the second constructor then casts into typed fields.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root scroll view, and the other slots are passed to the superclass in its
     * parameter order. The 5 is the number of observable fields this binding can watch, which
     * matches cases 0 to 4 in onFieldChange and the indexes given to updateRegistration.
     */
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.messageIcon.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.levelText.setTag(null);
        this.balanceText.setTag(null);
        this.incomeText.setTag(null);
        this.orderCountText.setTag(null);
        this.pendingText.setTag(null);
        this.completedText.setTag(null);
        this.versionText.setTag(null);
        this.logoutText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.signText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener6 = new OnClickListener(this, 6);
        this.clickListener4 = new OnClickListener(this, 4);
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener7 = new OnClickListener(this, 7);
        this.clickListener5 = new OnClickListener(this, 5);
        this.clickListener3 = new OnClickListener(this, 3);
        this.clickListener1 = new OnClickListener(this, 1);
        // Runs last, after every field and listener exists, because the rebind it requests reads
        // all of them.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x80 rather than or-ing it in, which drops any older bits. That is enough
     * because 0x80 lies inside every mask in executeBindings: 0x80 & 0xc1 is 0x80, so the nickname
     * block runs, and 0x80 & 0x80 attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change that executeBindings has not yet taken. This lock pairs with the
     * one there that reads and clears the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setProxyClick and id 2 to setViewModel, and any other id is ignored with false.
     * The cast throws ClassCastException if the value has the wrong type for its id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setProxyClick((com.lanreren.ecoa.ui.fragment.me.MeFragment.MeProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.lanreren.ecoa.viewmodel.state.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.lanreren.ecoa.ui.fragment.me.MeFragment.MeProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x20 is outside every mask in executeBindings. The handler is read only at click
            // time in _internalCallbackOnClick, so this flag leads to a rebind pass that updates no view.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in all five text masks, so a new view model re-reads every field and moves
     * each observer onto the new object's fields. The listener block is skipped because 0x40 &
     * 0x80 is 0, and with a null view model every text value read is null.
     */
    @Override
    public void setViewModel(@Nullable com.lanreren.ecoa.viewmodel.state.MeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Maps the observer slot index used by updateRegistration to the handler for that field, and
     * ignores any slot outside 0 to 4 with false. The result tells the caller whether a rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((com.lanreren.common.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((com.lanreren.common.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelVersion((com.lanreren.common.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((com.lanreren.common.callback.databind.StringObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelLanguage((com.lanreren.common.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notice that the whole value changed, sets bit 0x1 and returns true; any
     * other property id is reported as unhandled and schedules nothing. The four handlers below
     * follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onChangeViewModelNickname(com.lanreren.common.callback.databind.StringObservableField ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmail(com.lanreren.common.callback.databind.StringObservableField ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVersion(com.lanreren.common.callback.databind.StringObservableField ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(com.lanreren.common.callback.databind.StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLanguage(com.lanreren.common.callback.databind.StringObservableField ViewModelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the word under one lock means a change that arrives during this
        // pass sets fresh bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNicknameJavaLangObjectNull = null;
        com.lanreren.common.callback.databind.StringObservableField viewModelNickname = null;
        java.lang.String viewModelEmailJavaLangObjectNull = null;
        java.lang.String viewModelVersionJavaLangObjectNull = null;
        com.lanreren.common.callback.databind.StringObservableField viewModelPhone = null;
        java.lang.String viewModelPhoneJavaLangObjectNull = null;
        com.lanreren.common.callback.databind.StringObservableField viewModelLanguage = null;
        com.lanreren.common.callback.databind.StringObservableField viewModelEmail = null;
        com.lanreren.common.callback.databind.StringObservableField viewModelVersion = null;
        com.lanreren.ecoa.viewmodel.state.MeViewModel viewModel = this.viewModel;
        java.lang.String viewModelLanguageJavaLangObject = null;

        // Each block below tests its own field bit together with 0x40 and 0x80. For example, a
        // nickname change sets 0x1, so 0x1 & 0xc1 is nonzero but 0x1 & 0xc2 is zero; only the
        // nickname is read, and only pendingText is set.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    // Moves the slot 0 observer onto the field now returned, or drops it when that
                    // field is null, so that later changes to the field reach
                    // onChangeViewModelNickname.
                    updateRegistration(0, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameJavaLangObjectNull = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelEmail = viewModel.cacheSize;
                    }
                    updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.cacheSize.get()
                        viewModelEmailJavaLangObjectNull = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    updateRegistration(2, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.get()
                        viewModelVersionJavaLangObjectNull = viewModelVersion.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(3, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneJavaLangObjectNull = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.language
                        viewModelLanguage = viewModel.getLanguage();
                    }
                    updateRegistration(4, viewModelLanguage);


                    if (viewModelLanguage != null) {
                        // read viewModel.language.get()
                        viewModelLanguageJavaLangObject = viewModelLanguage.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation and are never replaced afterward,
        // because the handler they call is looked up at tap time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.messageIcon.setOnClickListener(clickListener1);
            this.nameText.setOnClickListener(clickListener7);
            this.idText.setOnClickListener(clickListener3);
            this.balanceText.setOnClickListener(clickListener5);
            this.orderCountText.setOnClickListener(clickListener4);
            this.completedText.setOnClickListener(clickListener2);
            this.logoutText.setOnClickListener(clickListener6);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Each text is set only when its own mask matched, using the value read above. That
            // value is null when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, viewModelEmailJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, viewModelLanguageJavaLangObject);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingText, viewModelNicknameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signText, viewModelPhoneJavaLangObjectNull);
        }
    }
    /**
     * Reads proxyClick once into a local and calls the method tied to the source id. A null
     * handler, or an id outside 1 to 7, makes the tap do nothing. For example, id 5 belongs to
     * balanceText's listener and calls clearingCache.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean proxyClickJavaLangObjectNull = false;
        boolean proxyClickJavaLangObjectNull1 = false;
        boolean proxyClickJavaLangObjectNull2 = false;
        boolean proxyClickJavaLangObjectNull3 = false;
        boolean proxyClickJavaLangObjectNull4 = false;
        boolean proxyClickJavaLangObjectNull5 = false;
        boolean proxyClickJavaLangObjectNull6 = false;
        com.lanreren.ecoa.ui.fragment.me.MeFragment.MeProxyClick proxyClick = this.proxyClick;
        switch(sourceId) {
            case 1: {
                proxyClickJavaLangObjectNull6 = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull6) {

                    proxyClick.openMessages();
                }
                break;
            }
            case 2: {
                proxyClickJavaLangObjectNull5 = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull5) {

                    proxyClick.openTrainingManual();
                }
                break;
            }
            case 3: {
                proxyClickJavaLangObjectNull4 = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull4) {

                    proxyClick.openAccountSettings();
                }
                break;
            }
            case 4: {
                proxyClickJavaLangObjectNull3 = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull3) {

                    proxyClick.openLanguageSettings();
                }
                break;
            }
            case 5: {
                proxyClickJavaLangObjectNull2 = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull2) {

                    proxyClick.clearingCache();
                }
                break;
            }
            case 6: {
                proxyClickJavaLangObjectNull1 = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull1) {

                    proxyClick.openSupportDialog();
                }
                break;
            }
            case 7: {
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openAboutUs();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nickname
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.version
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel.language
        flag 5 (0x20L): proxyClick
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

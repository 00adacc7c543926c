/*
 * Concrete binding for activity_account_setting that turns three view clicks into calls on the
 * stored AccountSettingProxyClick. The id table places views in the bindings array, and the
 * constructor passes them to the parent and creates three OnClickListener callbacks, each tagged
 * with a source id. executeBindings attaches them after invalidateAll. A click reaches
 * _internalCallbackOnClick, which reads mProxyClick at that moment and calls the matching handler,
 * or does nothing when none is set.
 */
package com.lanreren.ecoa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanreren.ecoa.generated.callback.OnClickListener;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to bindings slots 4 to 7. Slots 0 to 3 are the views found through their
        // layout tags, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297122, 4);
        sViewsWithIds.put(2131297124, 5);
        sViewsWithIds.put(2131296780, 6);
        sViewsWithIds.put(2131296429, 7);
    }

    // click listeners, each dispatching its own source id
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the three click-bound views at 1 to 3, and the id-mapped
        // views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field mapping is positional: for example, slot 1 is changePasswordText, slot
        // 2 loginText, slot 3 shadowLayout and slot 7 logoutText.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.card.MaterialCardView) bindings[6], (com.lihang.ShadowLayout) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        this.loginText.setTag(null);
        this.changePasswordText.setTag(null);
        this.rootLayout.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Sets flag 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll sets 0x2, the bit that gates listener attachment in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of proxyClick
        if (1 == variableId) {
            setProxyClick((com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity.AccountSettingProxyClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity.AccountSettingProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings does not test, so changing the handler
            // reattaches nothing; the listeners already read mProxyClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        int jCount = 0;
        // Source ids map to handlers: 1 (changePasswordText) calls onModifyPhone, 2 (loginText)
        // calls onModifyPassword, and 3 (shadowLayout) calls onLoginOut.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity.AccountSettingProxyClick proxyClick = mProxyClick;
                // jCount is 1 only for a non-null handler, so a click before setProxyClick is
                // ignored.
                jCount = (proxyClick) != (null) ? 1 : 0;
                if (jCount != 0) {
                    proxyClick.onModifyPhone();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity.AccountSettingProxyClick proxyClick = mProxyClick;
                jCount = (proxyClick) != (null) ? 1 : 0;
                if (jCount != 0) {
                    proxyClick.onLoginOut();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity.AccountSettingProxyClick proxyClick = mProxyClick;
                jCount = (proxyClick) != (null) ? 1 : 0;
                if (jCount != 0) {
                    proxyClick.onModifyPassword();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so flags set while binding runs are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginText.setOnClickListener(mCallback3);
            this.changePasswordText.setOnClickListener(mCallback1);
            this.shadowLayout.setOnClickListener(mCallback2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): proxyClick
        flag 1 (0x2L): null
    flag mapping end*/
}

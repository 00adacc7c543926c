// Stand-in for XPopup (com.lxj.xpopup): confirm popup on the caller's layout (tv_title, tv_content, tv_cancel, tv_confirm).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    CharSequence title, content, hint, cancelText, confirmText;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        // Inflated at once, so callers can look up the layout's views before show().
        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        // An id of 0 inflates nothing in this stub, so the popup has no views, whereas XPopup then
        // falls back to its built-in confirm layout.
        return bindLayoutId;
    }

    public void setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(Ids.find(this, "tv_title"), title, true);
        setText(Ids.find(this, "tv_content"), content, true);
        TextView cancel = Ids.find(this, "tv_cancel");
        setText(cancel, cancelText, false);
        if (cancel != null) {
            if (isHideCancel) cancel.setVisibility(GONE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        TextView confirm = Ids.find(this, "tv_confirm");
        setText(confirm, confirmText, false);
        // Every click closes the popup here, while XPopup closes it only when auto-dismiss is on.
        if (confirm != null) confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    private static void setText(TextView view, CharSequence text, boolean hideWhenEmpty) {
        if (view == null) return;
        if (!TextUtils.isEmpty(text)) view.setText(text);
        else if (hideWhenEmpty) view.setVisibility(GONE);
    }
}

// Stand-in for XPopup (com.lxj.xpopup): confirm popup whose et_input text goes to the confirm listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText input = Ids.find(this, "et_input");
        if (input == null) return;
        input.setText(inputContent);
        input.setHint(hint);
        TextView confirm = Ids.find(this, "tv_confirm");
        // As with the other built-in popups here, this closes the popup on every click and ignores
        // XPopup's auto-dismiss option.
        if (confirm != null) confirm.setOnClickListener(v -> {
            if (inputConfirmListener != null) inputConfirmListener.onConfirm(input.getText().toString());
            dismiss();
        });
    }
}

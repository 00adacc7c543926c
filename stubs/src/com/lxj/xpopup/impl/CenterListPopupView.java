// Stand-in for XPopup (com.lxj.xpopup): a centred list; a tapped row goes to the select listener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private CharSequence title;
    private String[] data;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public CenterListPopupView(Context context) {
        super(context);
    }

    /** iconIds: no icons are drawn. */
    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, pad, pad, pad);
            list.addView(titleView);
        }
        // Rows are plain TextViews built in code, with a text check mark on the checked row,
        // whereas XPopup inflates its own list layout and shows a check icon.
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(i == checkedPosition ? data[i] + "  ✓" : data[i]);
            item.setTextColor(i == checkedPosition ? 0xFF2F6BFF : 0xFF333333);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                // This stub closes the popup on every tap, while XPopup keeps it open when its
                // auto-dismiss option is off.
                dismiss();
            });
            list.addView(item);
        }
        contentContainer.addView(list);
    }
}

// Stand-in for XPopup (com.lxj.xpopup): finds the conventional views (tv_title, tv_confirm, ...) of a caller's layout by name.
package com.lxj.xpopup.impl;

import android.view.View;

final class Ids {
    static <T extends View> T find(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}

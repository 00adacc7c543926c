/*
 * Keeps one Context in a static field. The accessor methods on the shared instance read and write
 * that field, so every instance sees the same value.
 */
package com.lanreren.update.util;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("StaticFieldLeak")
public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public static Context context;

    public final void setContext(Context context) {
        ContextHolder.context = context;
    }

    public final Context getContext() {
        return ContextHolder.context;
    }
}

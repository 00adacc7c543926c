/*
 * Extends FileProvider so that, on creation, it stores its own context in ContextHolder and logs
 * it, but only if none is held yet. A context already held is left alone, and the result of
 * super.onCreate is returned unchanged.
 */
package com.lanreren.update.update;

import androidx.core.content.FileProvider;

import com.lanreren.update.util.ContextHolder;

import app.util.ActivityUtils;

public final class UpdateFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        boolean created = super.onCreate();
        boolean needInit = ContextHolder.instance.getContext() == null && getContext() != null;
        if (needInit) {
            ContextHolder.instance.setContext(getContext());
            ActivityUtils.logUpdateInfo("内部Provider初始化context：" + ContextHolder.instance.getContext());
        }
        return created;
    }
}

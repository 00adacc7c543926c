/*
 * Holds observable text fields for a profile screen. The constructor fills two of them at once:
 * version from the stored version_name, and language from an int in the eCOA MMKV instance. The
 * other fields start empty and are exposed through getters.
 */
package com.lanreren.ecoa.viewmodel.state;

import com.lanreren.common.base.viewmodel.BaseViewModel;
import com.lanreren.common.callback.databind.StringObservableField;
import com.tencent.mmkv.MMKV;

import app.update.AppInfoHelper;

public final class MeViewModel extends BaseViewModel {

    // 用户昵称
    public StringObservableField nickname = new StringObservableField();
    public StringObservableField phone = new StringObservableField();

    public StringObservableField language = new StringObservableField();
    public StringObservableField email = new StringObservableField();
    public StringObservableField version;
    // 缓存大小
    public StringObservableField cacheSize = new StringObservableField();

    public MeViewModel() {
        super();
        String versionName = AppInfoHelper.INSTANCE.getString("version_name", "");
        // A null name becomes an empty string, so the field then reads just "Ver " instead of "Ver
        // null".
        this.version = new StringObservableField("Ver " + (versionName == null ? "" : versionName));
        // Only a stored 1 selects English; the default 0 used when the key is absent, and any
        // other value, both give 简体中文.
        this.language.set(MMKV.mmkvWithID("eCOA").decodeInt("save_language", 0) == 1 ? "English" : "简体中文");
    }

    public final StringObservableField getEmail() {
        return this.email;
    }

    public final StringObservableField getLanguage() {
        return this.language;
    }

    public final StringObservableField getNickname() {
        return this.nickname;
    }

    public final StringObservableField getPhone() {
        return this.phone;
    }

    public final StringObservableField getVersion() {
        return this.version;
    }

}

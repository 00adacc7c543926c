/*
 * Holds six observable text fields, each created empty when the view model is built. Each is
 * exposed both as a public field and through a getter that returns that same object, so code using
 * either path reads and writes one shared value.
 */
package com.lanreren.ecoa.viewmodel.state;

import com.lanreren.common.base.viewmodel.BaseViewModel;
import com.lanreren.common.callback.databind.StringObservableField;

public final class ModifyViewModel extends BaseViewModel {

    public StringObservableField nickname = new StringObservableField();
    public StringObservableField newPassword = new StringObservableField();
    public StringObservableField confirmPassword = new StringObservableField();
    public StringObservableField oldPassword = new StringObservableField();
    public StringObservableField phone = new StringObservableField();
    public StringObservableField code = new StringObservableField();

    public final StringObservableField getCode() {
        return this.code;
    }

    public final StringObservableField getConfirmPassword() {
        return this.confirmPassword;
    }

    public final StringObservableField getNewPassword() {
        return this.newPassword;
    }

    public final StringObservableField getNickname() {
        return this.nickname;
    }

    public final StringObservableField getOldPassword() {
        return this.oldPassword;
    }

    public final StringObservableField getPhone() {
        return this.phone;
    }

}

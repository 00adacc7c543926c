/*
 * Holds the two-way bound input fields and display texts for the login and account activation
 * screens. Account, password and the activation flag are read once from NonceProvider when the
 * view model is built. The init block then uses that flag to pick the titles in titleArgs. Three
 * derived visibility values are re-evaluated whenever the field they wrap changes, and each hides
 * its view while that input is empty.
 */
package com.lanreren.ecoa.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt
import app.update.NonceProvider
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.callback.databind.ArrayObservableField
import com.lanreren.common.callback.databind.StringObservableField
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appContext

class LoginActivationViewModel : BaseViewModel() {
    val nameField = StringObservableField()
    val activationPasswordField = StringObservableField()
    val activationCodeField = StringObservableField()
    val repeatPasswordField = StringObservableField()
    val accountField = StringObservableField(value = NonceProvider.getAccount())
    val verificationCodeField = StringObservableField()
    val passwordField = StringObservableField(value = NonceProvider.getPassword())
    val newPasswordField = StringObservableField()
    /**
     * Only read at construction to build titleArgs; assigning it later does not rebuild the
     * titles.
     */
    var isActivating: Boolean = NonceProvider.isActivating()
    val titleArgs: ArrayObservableField = ArrayObservableField()
    val codeField = StringObservableField()
    val confirmPasswordField = StringObservableField()
    val tipField = StringObservableField()
    var isPasswordMode: Boolean = true
    /**
     * This and the three texts below are read once from app resources when the view model is
     * built.
     */
    val securityTitle = StringObservableField(
        value = appContext.getString(R.string.account_security_setting_1)
    )
    val setPasswordTitle = StringObservableField(
        value = appContext.getString(R.string.set_new_password)
    )
    val setPasswordHint = StringObservableField(
        value = appContext.getString(R.string.set_new_password_hint)
    )
    val nextStepText = StringObservableField(
        value = appContext.getString(R.string.next_step)
    )

    /**
     * Must stay below isActivating and titleArgs, because Kotlin runs initializers in textual order.
     * Activation shows one title; otherwise there are two, for code login and password login.
     */
    init {
        titleArgs.set(
            if (isActivating) arrayOf<Any?>(appContext.getString(R.string.activating_new_account))
            else arrayOf<Any?>(
                appContext.getString(R.string.verification_code_login),
                appContext.getString(R.string.password_login)
            )
        )
    }

    /**
     * Passing accountField to the ObservableInt constructor registers it as a dependency, so bound
     * views are notified and call get again whenever the account text changes. For example, typing
     * the first character switches the result from GONE to VISIBLE.
     */
    val accountHintVisibility = object : ObservableInt(accountField) {
        override fun get(): Int {
            return if (accountField.get().isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses the same dependency pattern to track the verification code input.
     */
    val verificationCodeVisibility = object : ObservableInt(verificationCodeField) {
        override fun get(): Int {
            return if (verificationCodeField.get().isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Uses the same pattern for the new password input, so an empty string yields GONE.
     */
    val newPasswordVisibility = object : ObservableInt(newPasswordField) {
        override fun get(): Int {
            return if (newPasswordField.get().isEmpty()) View.GONE else View.VISIBLE
        }
    }
}

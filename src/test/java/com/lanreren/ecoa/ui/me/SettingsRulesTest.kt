/*
 * Checks the client-side rules of ModifySettingActivity: "Type" 2 is the password form and "Type"
 * 1 is the phone form. Each submit click is read back as the latest toast, so every assertion pins
 * which rule fired, in order. The password test ends by checking that the server recorded no
 * change. The phone test ends by checking that the server's phone stays unchanged after it rejects
 * a wrong code.
 */
package com.lanreren.ecoa.ui.me

import android.content.Intent
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.databinding.ActivityModifyBindingImpl
import com.lanreren.ecoa.ui.activity.setting.ModifySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StubBackend
import testing.settle
import testing.toastText

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = backend.logIn()

    /**
     * The "Type" extra selects which form the screen shows and checks.
     */
    private fun modify(type: Int) = Robolectric.buildActivity(ModifySettingActivity::class.java, Intent().putExtra("Type", type))
        .setup().get().mDatabind as ActivityModifyBindingImpl

    private fun toastAfterSubmit(b: ActivityModifyBindingImpl): String {
        b.shadowLayout.performClick()
        // !! fails the test if the submit showed no toast.
        return toastText()!!
    }

    /**
     * Joins the strings for several resource ids into one prompt, for example please_input
     * followed by common_phone_number.
     */
    private fun s(vararg ids: Int) = ids.joinToString("") { getString2(it) }

    @Test
    fun passwordChecksRunInOrderBeforeAnyRequest() {
        val b = modify(2)
        // Each prompt names the empty box by its label: old, new, then confirm.
        assertEquals(s(R.string.please_input) + b.tlPassword.hint, toastAfterSubmit(b))
        b.accountEditText.setText("Ecoa@1234")
        // This is compared in lowercase, so only letter case may differ between the prompt and the
        // field's hint.
        assertEquals((s(R.string.please_input) + b.tlPassword2.hint).lowercase(), toastAfterSubmit(b).lowercase())
        b.passwordEditText.setText("Newpass123")
        // The prompt for an empty confirm box starts with click_input rather than please_input.
        assertEquals((s(R.string.click_input) + b.tlPassword3.hint).lowercase(), toastAfterSubmit(b).lowercase())
        b.confirmPasswordEditText.setText("Newpass124")
        assertEquals(s(R.string.register_confirmation_not_same_as_password), toastAfterSubmit(b))
        b.passwordEditText.setText("short")
        b.confirmPasswordEditText.setText("short")
        // Matching but too-short passwords ("short") are refused with the password-format prompt.
        assertEquals(s(R.string.click_input, R.string.register_input_correct_password), toastAfterSubmit(b))
        assertTrue(backend.server.passwordChanges.isEmpty())
    }

    @Test
    fun phoneChecksAndAWrongCode() {
        val b = modify(1)
        assertEquals(s(R.string.please_input, R.string.common_phone_number), toastAfterSubmit(b))
        b.newPasswordEditText.setText("12345")
        // The get-code button also checks the phone, and the five digits "12345" are refused
        // before any code is sent.
        b.cdtCode.performClick()
        assertEquals(s(R.string.register_input_error_phone), toastText())
        assertEquals(s(R.string.please_input, R.string.register_verification_code), toastAfterSubmit(b))
        b.codeEditText.setText("000000")
        // A code is entered, but the phone is still invalid, so the phone error comes before any
        // request is made.
        assertEquals(s(R.string.register_input_error_phone), toastAfterSubmit(b))
        b.newPasswordEditText.setText("13900139000")
        b.shadowLayout.performClick()
        // With a valid phone, the request reaches the server, which rejects the code "000000".
        settle { toastText() == "verification code is wrong" }
        assertEquals("13800138000", backend.server.subjectPhone)
    }
}

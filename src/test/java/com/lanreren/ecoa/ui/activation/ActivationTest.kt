/*
 * Drives the activation screen under Robolectric against a stub backend and checks both what the
 * screen shows and what the stub server recorded. Each test starts from a fresh activity built in
 * loggedIn after an activation-account login, so every test begins in password mode. The helpers
 * submit, back and started turn a tap into an awaited toast, a toolbar back press, or the next
 * started screen. phoneMode reads the pair of field visibilities that tells the two steps apart.
 * Tests that tap skip twice sleep between the taps to get past its debounce.
 */
package com.lanreren.ecoa.ui.activation

import android.view.View
import android.widget.ImageButton
import app.update.AppInfoHelper
import com.lanreren.ecoa.R
import com.lanreren.ecoa.ui.activity.login.ActivationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.StubBackend
import testing.toastText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    @get:Rule val backend = StubBackend()
    private val server get() = backend.server
    private lateinit var a: ActivationActivity
    /**
     * Read through a getter, so it always follows whatever activity a currently holds.
     */
    private val b get() = a.mDatabind
    private fun s(id: Int) = a.getString(id)

    /** What LoginActivity leaves behind after an activation-code login: a valid access token. */
    @Before fun loggedIn() {
        // Runs before buildActivity, so the activity starts with the session already stored.
        backend.logIn("ACT20240001", 1)
        a = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        // Flushes pending data-binding work so the views hold their bound values before the first
        // step.
        b.executePendingBindings()
    }

    /** The screen the activation hands over to, as "<class>:<FormType>". */
    private fun started(): String {
        // The activity finishes as it hands over, so the wait comes before reading
        // nextStartedActivity; without it the intent could still be null and i.component would
        // throw.
        waitUntil { a.isFinishing }
        val i = shadowOf(a).nextStartedActivity
        // Example: an intent for StartFillInActivity with FormType "training-manual" gives
        // "StartFillInActivity:training-manual", and a missing extra prints "null", as in
        // "MainActivity:null".
        return "${i.component?.shortClassName?.substringAfterLast('.')}:${i.getStringExtra("FormType")}"
    }

    private fun submit(toast: String) {
        // Clears older toasts so the wait can only match the toast this tap raises.
        ShadowToast.reset()
        b.abtNext.performClick()
        waitUntil { toastText() == toast }
    }

    /**
     * Takes the first ImageButton among the toolbar's direct children and clicks it; first throws
     * if the toolbar has none.
     */
    private fun back() = (0 until b.toolbar.childCount).map { b.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

    /**
     * The reverse check in skipAndBack expects the phone field INVISIBLE, not GONE, so the two
     * modes are not mirror images.
     */
    private fun phoneMode() = b.tlPhoneNumber.visibility == View.VISIBLE && b.tlPassword.visibility == View.GONE

    @Test fun newPasswordThenBoundPhoneActivatesAndOpensTheTrainingManual() {
        b.etFanIdName.setText("Abcd1234")
        b.etPassword2.setText("Abcd1234")
        submit(s(R.string.password_changed))
        assertTrue(phoneMode())
        assertNull(server.passwordChanges.single().oldPwd)

        b.etPhoneNumber.setText("13900139000")
        b.cdtCode.performClick()
        // The countdown reading "60s" shows that the code request went through, so the stub holds
        // a code for this number.
        waitUntil { b.cdtCode.text.toString() == "60s" }
        b.etVerificationCode.setText(server.lastSmsCode("13900139000"))
        b.abtNext.performClick()
        assertEquals("StartFillInActivity:training-manual", started())
        assertTrue(server.activated)
        assertEquals("13900139000", server.subjectPhone)
    }

    @Test fun passwordStepChecksEachFieldInOrderAndSendsNothingOnAFailure() {
        // Each expected toast is two strings joined; with both fields empty the message is
        // verification_code_title followed by please_edit_text_prompt.
        val empty = s(R.string.verification_code_title) + s(R.string.please_edit_text_prompt)
        submit(empty)
        b.etFanIdName.setText("Abcd1234")
        submit(s(R.string.verify_verification_code) + s(R.string.enter_password_hint))
        b.etPassword2.setText("Abcd12345")
        submit(s(R.string.password_not_match))
        // The passwords match here, yet the toast differs from the one for the Abcd1234 pair.
        b.etFanIdName.setText("abcdefgh")
        b.etPassword2.setText("abcdefgh")
        submit(s(R.string.verify_verification_code) + s(R.string.reenter_password_hint))
        // None of the four failures reached the server.
        assertTrue(server.passwordChanges.isEmpty())
    }

    @Test fun phoneStepChecksPhoneAndCodeBeforeBinding() {
        // Skip goes straight to the phone step without any password change.
        b.toolbarSkip.performClick()
        submit(s(R.string.verification_code_title) + s(R.string.verify_phone_number))
        b.etPhoneNumber.setText("12345")
        submit(s(R.string.verification_code_title) + s(R.string.get_verification_code))
        ShadowToast.reset()
        b.cdtCode.performClick()
        // The code button checks the number at once and toasts without a submit, which is why the
        // toasts are reset by hand here.
        assertEquals(s(R.string.phone_number_hint), toastText())
        b.etVerificationCode.setText("123456")
        submit(s(R.string.phone_number_hint))
        // Neither the code tap nor the submit led to an SMS or an activation.
        assertNull(server.lastSmsCode("12345"))
        assertTrue(!server.activated)
    }

    @Test fun skipAndBackSwitchModesThenSkippingThePhoneLeaves() {
        b.toolbarSkip.performClick()
        assertTrue(phoneMode())
        back()
        // Back from phone mode restores password mode.
        assertTrue(b.tlPassword.visibility == View.VISIBLE && b.tlPhoneNumber.visibility == View.INVISIBLE)
        Thread.sleep(600) // the skip button ignores a second tap within 500 ms
        b.toolbarSkip.performClick()
        Thread.sleep(600)
        b.toolbarSkip.performClick()
        assertEquals("StartFillInActivity:training-manual", started())
        assertTrue(!server.activated)
    }

    @Test fun backInPasswordModeCloses() {
        back()
        assertTrue(a.isFinishing)
    }

    @Test fun aFailedTrainingCheckFallsBackToMain() {
        // The token is overwritten so the check after skipping fails, and the screen falls back to
        // MainActivity with no FormType.
        AppInfoHelper.put("access_token", "expired")
        b.toolbarSkip.performClick()
        Thread.sleep(600)
        b.toolbarSkip.performClick()
        assertEquals("MainActivity:null", started())
    }
}

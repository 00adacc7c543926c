/*
 * Covers the splash, login and server-switch screens under Robolectric with a stub backend. The
 * tests span the first-run agreement, the saved-login time window, the activation, phone-code and
 * password login modes with their field checks, activation codes from a deep link or the
 * clipboard, language switching, and the hidden server switch. started drains the application's
 * started intents, which also hold the update dialog that login opens, until one of the wanted
 * class appears. Toast text is read by searching the toast's custom view for its first non-empty
 * TextView. The click debounce is reset by reflection where a test taps right after setup.
 */
package com.lanreren.ecoa.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.update.AppInfoHelper
import app.update.NonceProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanreren.ecoa.R
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.WelcomeActivity
import com.lanreren.ecoa.ui.activity.login.ActivationActivity
import com.lanreren.ecoa.ui.activity.login.DomainNameSwitchActivity
import com.lanreren.ecoa.ui.activity.login.LoginActivity
import com.lanreren.update.ui.UpdateAppActivity
import network.ApiServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testing.StubBackend
import testing.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule val backend = StubBackend()

    init {
        // The Android runtime sets this property; LoginActivity stores the User-Agent built from it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
    }
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)
    private fun str(id: Int) = app.getString(id)

    /** Drains started activities (the update dialog among them) until one of [cls] shows up, or null. */
    private fun started(cls: Class<*>, wait: Boolean = true): Intent? {
        var found: Intent? = null
        val match = { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name } }
        // With wait, it repeats the search until a match is found; without it, it searches once.
        // Either way, every non-matching intent it takes off the queue is lost.
        if (wait) waitUntil { match().also { found = it } != null } else found = match()
        return found
    }

    private fun View.withText(t: String) = withText { it == t }
    /**
     * Depth-first: it returns the view itself or the first matching TextView in child order, or
     * null.
     */
    private fun View.withText(match: (String) -> Boolean): View? = when {
        this is TextView && match(text.toString()) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(match) }
        else -> null
    }

    private fun loginController(intent: Intent = Intent()): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().also { idle(Duration.ofSeconds(1)) }

    private fun login(intent: Intent = Intent()) = loginController(intent).get()

    /** The app's toasts carry their text in a custom view. */
    private fun lastToast(): String? = (ShadowToast.getLatestToast()?.view?.withText { it.isNotEmpty() } as TextView?)?.text?.toString()

    private fun expectToast(toast: String, action: () -> Unit) {
        // Drops older toasts so the wait can only match the one raised by action.
        ShadowToast.reset()
        action()
        waitUntil { lastToast() == toast }
    }

    /** ext.clickNoRepeat keeps its last click time in a static that outlives each test's reset clock. */
    private fun resetClickGuard() =
        Class.forName("ext.ClickExtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /**
     * Taps the login button, registerText, and waits for the given toast.
     */
    private fun LoginActivity.tapLogin(toast: String) = expectToast(toast) { mDatabind.registerText.performClick() }

    private fun welcome(intent: Intent = Intent()): WelcomeActivity =
        Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()

    @Test fun firstRunShowsAgreementAndAgreeGoesToLogin() {
        val w = welcome()
        // The first launch stores web_url_number 1.
        assertEquals(1, AppInfoHelper.getInt("web_url_number"))
        idle(Duration.ofSeconds(2))
        // Until the agreement is accepted, nothing opens, even after 2 s.
        assertNull(started(LoginActivity::class.java, wait = false))
        resetClickGuard()
        w.window.decorView.findViewById<View>(R.id.btn_agree).performClick()
        idle(Duration.ofSeconds(1))
        started(LoginActivity::class.java)
        assertTrue(w.isFinishing)
    }

    @Test fun aLauncherRelaunchIntoTheRunningTaskClosesTheSplash() {
        // These are the flags of a launcher bringing an existing task forward; the splash finishes
        // at once.
        val w = welcome(Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(w.isFinishing)
    }

    @Test fun disagreeInTheTipPopupQuits() {
        val w = welcome()
        resetClickGuard()
        w.window.decorView.findViewById<View>(R.id.tv_agree_tip).performClick()
        resetClickGuard()
        w.window.decorView.findViewById<View>(R.id.btn_disagree).performClick()
        assertTrue(w.isFinishing)
    }

    @Test fun savedLoginOpensMainOnlyWithinItsWindow() {
        // Stores a last-login time hoursAgo hours back with a 24-hour interval. The test then
        // expects main at 23 hours and login at 25 hours.
        fun start(hoursAgo: Long): Intent? {
            AppInfoHelper.put("first_open", true)
            AppInfoHelper.put("current_time", TimeUtils.getNowMills() - hoursAgo * 3_600_000L)
            AppInfoHelper.put("interval_time", 24)
            welcome()
            idle(Duration.ofSeconds(2))
            return shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, start(23)?.component?.className)
        AppInfoHelper.put("user", "{}")
        assertEquals(LoginActivity::class.java.name, start(25)?.component?.className)
        // Sending the expired session to login also clears the user info stored just before.
        assertNull(NonceProvider.getUserInfo())
    }

    @Test fun activationLoginOpensActivationAndSavesTokens() {
        val a = login()
        a.mDatabind.nameInput.setText("ACT20240001")
        a.mDatabind.confirmPasswordInput.setText("Ecoa@1234")
        a.mDatabind.agreementCheckBox.isChecked = true
        // Tapped directly, since this path ends in navigation rather than a field check.
        a.mDatabind.registerText.performClick()
        started(ActivationActivity::class.java)
        assertEquals(str(R.string.please_activate_your_account), lastToast())
        // Checked after the activation screen opens, when the token must be saved.
        assertTrue(AppInfoHelper.getString("access_token")!!.isNotEmpty())
        assertEquals(24, AppInfoHelper.getInt("interval_time"))
        assertEquals("ACT20240001", NonceProvider.getActivationCode())
        assertEquals("ACT20240001", NonceProvider.getAccount())
    }

    @Test fun codeLoginSendsCodeCountsDownAndOpensMain() {
        val a = login()
        // registerButton switches to phone-code mode.
        a.mDatabind.registerButton.performClick()
        assertEquals(View.VISIBLE, a.mDatabind.tlPhoneNumber.visibility)
        assertEquals(View.INVISIBLE, a.mDatabind.tlActivationCode.visibility)
        a.mDatabind.phoneInput.setText("13800138000")
        a.mDatabind.cdtCode.performClick()
        waitUntil { lastToast() == str(R.string.verify_sent) }
        assertEquals("60s", a.mDatabind.cdtCode.text.toString())
        // 61 s runs past the 60 s countdown, after which the button offers to send again and is
        // clickable.
        idle(Duration.ofSeconds(61))
        assertEquals(str(R.string.get_verification_code_again), a.mDatabind.cdtCode.text.toString())
        assertTrue(a.mDatabind.cdtCode.isClickable)
        a.mDatabind.codeInput.setText(backend.server.lastSmsCode("13800138000"))
        a.mDatabind.agreementCheckBox.isChecked = true
        a.mDatabind.registerText.performClick()
        started(MainActivity::class.java)
        assertEquals(str(R.string.login_success), lastToast())
        assertEquals("13800138000", NonceProvider.getPhoneNumber())
    }

    @Test fun passwordTabLogsInWithAccount() {
        val a = login()
        a.mDatabind.registerButton.performClick()
        // The password tab is found by its label text inside the tab indicator.
        a.mDatabind.tabIndicator.withText(str(R.string.password_login))!!.performClick()
        assertEquals(View.VISIBLE, a.mDatabind.tlAccount.visibility)
        assertEquals(View.GONE, a.mDatabind.cdtCode.visibility)
        a.mDatabind.accountInput.setText("S001")
        a.mDatabind.passwordInput.setText("Ecoa@1234")
        a.mDatabind.agreementCheckBox.isChecked = true
        a.mDatabind.registerText.performClick()
        started(MainActivity::class.java)
        assertEquals("S001", NonceProvider.getAccount())
    }

    @Test fun savedAccountOpensOnThePasswordTab() {
        NonceProvider.saveAccount("S001")
        AppInfoHelper.put("password", "Ecoa@1234")
        val a = login()
        assertEquals("S001", a.mDatabind.accountInput.text.toString())
        assertEquals("Ecoa@1234", a.mDatabind.passwordInput.text.toString())
        assertEquals(View.VISIBLE, a.mDatabind.tlPassword.visibility)
        assertEquals(View.INVISIBLE, a.mDatabind.tlActivationCode.visibility)
    }

    @Test fun eachModeChecksItsFieldsInOrder() {
        val a = login()
        val b = a.mDatabind
        val enter = str(R.string.please_enter)
        // Activation mode checks the code, then the password, then the agreement. Phone mode
        // checks the phone, then the code, then the number's format, then the agreement. Password
        // mode checks the account, then the password, then the agreement.
        a.tapLogin(enter + str(R.string.activation_code))
        b.nameInput.setText("ACT20240001")
        a.tapLogin(enter + str(R.string.repeat_password))
        b.confirmPasswordInput.setText("x")
        a.tapLogin(str(R.string.agree_note))

        b.registerButton.performClick()
        a.tapLogin(enter + str(R.string.phone_number))
        b.phoneInput.setText("12345")
        // The code button checks the format at once, while login checks it only after a code is
        // entered.
        expectToast(str(R.string.phone_number_format_error)) { b.cdtCode.performClick() }
        a.tapLogin(enter + str(R.string.verification_code))
        b.codeInput.setText("123456")
        a.tapLogin(str(R.string.phone_number_format_error))
        b.phoneInput.setText("13800138000")
        a.tapLogin(str(R.string.agree_note))

        b.tabIndicator.withText(str(R.string.password_login))!!.performClick()
        a.tapLogin(enter + str(R.string.account))
        b.accountInput.setText("S001")
        a.tapLogin(enter + str(R.string.password))
        b.passwordInput.setText("x")
        a.tapLogin(str(R.string.agree_note))
    }

    @Test fun deepLinkAndClipboardFillTheActivationCode() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("clinon://login?account=ACT20240001")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The link must resolve to LoginActivity through the manifest. Its account parameter fills
        // both the field and accountField.
        assertEquals(LoginActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val c = loginController(link)
        val a = c.get()
        assertEquals("ACT20240001", a.mDatabind.nameInput.text.toString())
        assertEquals("ACT20240001", a.mViewModel.accountField.get())

        ClipboardUtils.copyText("clinon-ACT20240002")
        // A new intent makes the screen read the clipboard, fill the activation code, and empty
        // the clipboard.
        c.newIntent(Intent())
        assertEquals("ACT20240002", a.mViewModel.activationCodeField.get())
        assertEquals("", ClipboardUtils.getText().toString())
    }

    @Test fun clipboardIsReadHalfASecondAfterOpening() {
        fun read(clip: String): String {
            ClipboardUtils.copyText(clip)
            return login().mViewModel.activationCodeField.get()
        }
        // Text with the scheme name and a hyphen yields the rest; the name without a hyphen is
        // kept whole; text without the name is ignored and leaves the field empty.
        assertEquals("ACT20240003", read("clinon-ACT20240003"))
        assertEquals("clinonACT4", read("clinonACT4"))
        assertEquals("", read("ACT20240005"))
    }

    @Test fun languagePopupSwitchesToEnglishAndKeepsIt() {
        val c = loginController()
        val a = c.get()
        // The tap on passwordVisibleIcon opens the language list.
        a.mDatabind.passwordVisibleIcon.performClick()
        val list = a.window.decorView.findViewById<RecyclerView>(R.id.recy_language)
        waitUntil { list.childCount == 2 }
        // The second row picks English: save_language becomes 1 and strings resolve in English.
        list.getChildAt(1).performClick()
        idle(Duration.ofSeconds(1))
        assertEquals(1, AppInfoHelper.getInt("save_language"))
        assertEquals("Logged in", c.get().getString(R.string.login_success))
        assertEquals("Cannot log in? Contact the study team", c.get().mDatabind.atvForgetHint.text.toString())
    }

    @Test fun eachLanguageSwitchSetsThePageUpOnce() {
        loginController()
        // Counts update-dialog intents while draining the queue.
        fun updateDialogs() = generateSequence { shadowOf(app).nextStartedActivity }
            .count { it.component?.className == UpdateAppActivity::class.java.name }
        assertEquals(1, updateDialogs()) // the check at opening
        for (language in listOf(1, 0, 1)) {
            // Each post must cause exactly one new update check, no matter how many switches came
            // before.
            LiveEventBus.get<Int>("SelectLanguage").post(language)
            idle(Duration.ofSeconds(1))
            assertEquals(1, updateDialogs())
        }
    }

    @Test fun sevenQuickLogoTapsOpenTheServerSwitch() {
        val a = login()
        // Six quick taps must not open the switch; the seventh does.
        idle(Duration.ofSeconds(3))
        repeat(6) { a.mDatabind.clearIconOne.performClick() }
        assertNull(started(DomainNameSwitchActivity::class.java, wait = false))
        a.mDatabind.clearIconOne.performClick()
        started(DomainNameSwitchActivity::class.java)
    }

    @Test fun serverSwitchStoresPresetAndCustomUrlsAndRebuildsTheApi() {
        // The stored H5 base shows in hintText, and the stub's API base shows in domainLabelText.
        AppInfoHelper.put("web_url", "http://127.0.0.1:1/#/")
        val d = Robolectric.buildActivity(DomainNameSwitchActivity::class.java).setup().get()
        idle(Duration.ofMillis(100))
        val b = d.mDatabind
        assertEquals(backend.server.baseUrl, b.domainLabelText.text.toString())
        assertEquals("http://127.0.0.1:1/#/", b.hintText.text.toString())

        val before = ApiServiceHolder.apiService
        // An empty or malformed address is rejected with a toast and leaves the API service
        // instance unchanged.
        for (bad in listOf("", "not a url")) {
            b.domainInput.setText(bad)
            expectToast("请输入正确的自定义eCOA环境域名") { b.saveButton.performClick() }
        }
        assertSame(before, ApiServiceHolder.apiService)
        b.domainInput.setText("http://127.0.0.1:9/")
        b.saveButton.performClick()
        // A custom address is stored as server_url with number 5, and the API service is rebuilt
        // as a new instance.
        assertEquals("http://127.0.0.1:9/", AppInfoHelper.getString("server_url"))
        assertEquals(5, AppInfoHelper.getInt("server_url_number"))
        assertEquals("http://127.0.0.1:9/", b.domainLabelText.text.toString())
        assertNotSame(before, ApiServiceHolder.apiService)

        // confirmButton opens the preset list; picking the listed dev entry stores number 2.
        b.confirmButton.performClick()
        idle(Duration.ofMillis(100))
        d.window.decorView.withText("http://dev.ecoa-api.vendor.example/")!!.performClick()
        assertEquals(2, AppInfoHelper.getInt("server_url_number"))
        assertEquals("http://dev.ecoa-api.vendor.example/", b.domainLabelText.text.toString())

        // portInput holds the H5 base, which resetButton checks and then stores as web_url.
        b.portInput.setText("h5")
        expectToast("请输入正确的自定义eCOA-H5环境域名") { b.resetButton.performClick() }
        b.portInput.setText("http://127.0.0.1:9/#/")
        b.resetButton.performClick()
        assertEquals("http://127.0.0.1:9/#/", AppInfoHelper.getString("web_url"))
        assertEquals("http://127.0.0.1:9/#/", b.hintText.text.toString())
    }
}

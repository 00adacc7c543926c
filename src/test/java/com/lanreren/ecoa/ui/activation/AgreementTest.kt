/*
 * Checks the about screen's two links and the agreement web page: the page name passed as an
 * extra, the URL built from the stored web base, the loading overlay, and back-key handling. The
 * page's JavaScript bridge is taken from the interface registered on the shadow WebView. Tests
 * call dismiss and logout on it the way the page would.
 */
package com.lanreren.ecoa.ui.activation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import app.update.AppInfoHelper
import com.lanreren.ecoa.ui.activity.about.AbputUsActivity
import com.lanreren.ecoa.ui.activity.web.AgreementWebViewActivity
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    @get:Rule val backend = StubBackend()

    /**
     * Only the decor view's direct children are searched for the loading popup.
     */
    private fun loading(a: Activity) = (a.window.decorView as ViewGroup).let { d ->
        (0 until d.childCount).any { d.getChildAt(it) is LoadingPopupView }
    }

    private fun open(extra: String): AgreementWebViewActivity {
        // Stored before the activity is built, so the loaded URL is this base followed by the
        // extra, such as "privacy".
        AppInfoHelper.put("web_url", "http://127.0.0.1:8/h5/")
        val i = Intent().putExtra("Agreement", extra)
        return Robolectric.buildActivity(AgreementWebViewActivity::class.java, i).setup().get()
    }

    private fun AgreementWebViewActivity.page() =
        shadowOf(mDatabind.webView).getJavascriptInterface("WebViewJavascriptBridge") as AgreementWebViewActivity.JavascriptBridge

    @Test fun aboutUsShowsTheVersionAndOpensBothAgreements() {
        AppInfoHelper.put("version_name", "1.2.0")
        val a = Robolectric.buildActivity(AbputUsActivity::class.java).setup().get()
        // The label is "Ver " followed by the stored version_name.
        assertEquals("Ver 1.2.0", a.mDatabind.agreementText.text.toString())
        a.mDatabind.policyText.performClick()
        assertEquals("agreement", shadowOf(a).nextStartedActivity.getStringExtra("Agreement"))
        Thread.sleep(600) // the links ignore a second tap within 500 ms
        // policyText opens the "agreement" page and contactText opens the "privacy" page.
        a.mDatabind.contactText.performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(AgreementWebViewActivity::class.java.name, i.component?.className)
        assertEquals("privacy", i.getStringExtra("Agreement"))
    }

    @Test fun pageLoadsFromWebUrlAndItsDismissAndLogoutHandlersAct() {
        val a = open("privacy")
        assertEquals("http://127.0.0.1:8/h5/privacy", shadowOf(a.mDatabind.webView).lastLoadedUrl)
        assertTrue(loading(a))
        a.page().dismiss("", "1")
        // The overlay goes away only after the main looper runs, so 300 ms are played before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(loading(a))
        a.page().logout("", "2")
        // logout from the page closes the screen.
        assertTrue(a.isFinishing)
    }

    @Test fun aPageLeftWhileLoadingLeavesTheNextOneItsOwnLoading() {
        // A first page finished while its overlay still shows must leave the second instance
        // showing its own overlay.
        open("agreement").finish()
        assertTrue(loading(open("privacy")))
    }

    @Test fun backWalksHistoryElseAsksThePage() {
        val a = open("agreement")
        val web = shadowOf(a.mDatabind.webView)
        // With no history, back runs the page's onSlideBack script instead of finishing the
        // screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(web.lastEvaluatedJavascript.contains("onSlideBack"))
        assertFalse(a.isFinishing)
        // Once the shadow reports history, the same key calls goBack exactly once.
        web.setCanGoBack(true)
        a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, web.goBackInvocations)
    }
}

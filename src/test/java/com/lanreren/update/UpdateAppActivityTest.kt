/*
 * Checks the update dialog under Robolectric against a local JDK HttpServer that serves a fixed
 * 20,000-byte payload at /ecoa.apk. Each test first configures the UpdateAppUtils singleton in
 * open() and then builds UpdateAppActivity, which shows that configuration. clickUpdate presses
 * the update button and pumps the main looper until the download has an outcome. The library's
 * messages reach the messages list through the listener set in setUp, and the tests check them
 * alongside the started install intent, the file written to the cache and the button text.
 */
package com.lanreren.update

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanreren.update.ui.UpdateAppActivity
import com.lanreren.update.update.UpdateAppUtils
import com.sun.net.httpserver.HttpServer
import config.UiConfig
import config.UpdateConfig
import listener.OnMessageListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

/** The update dialog: force update, download over HTTP, install through the update FileProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateAppActivityTest {
    /**
     * Values run 0..255 and repeat, since toByte wraps (index 256 gives 0 again), so a truncated
     * or reordered download fails assertArrayEquals.
     */
    private val apk = ByteArray(20_000) { it.toByte() }
    /**
     * Filled in arrival order. clickUpdate treats two entries as the end of a failed download: the
     * start toast and the failure.
     */
    private val messages = mutableListOf<String?>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port, which the tests read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ecoa.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        UpdateAppUtils.init(RuntimeEnvironment.getApplication())
        UpdateAppUtils.setOnMessageListener(object : OnMessageListener {
            // Returns the result of add, which for this list is always true.
            override fun onMessage(msg: String?): Boolean = messages.add(msg)
        })
    }

    /**
     * A delay of 0 makes stop close at once, without waiting for exchanges still running.
     */
    @After
    fun tearDown() = server.stop(0)

    private fun open(url: String, force: Boolean): UpdateAppActivity {
        // The download test expects the cached file to be named after this versionName,
        // update_1.0.1.apk.
        UpdateAppUtils.getInstance().apkUrl(url).updateContent("fixes")
            .updateConfig(UpdateConfig(isManualCheck = true, forceUpdate = force, versionName = "1.0.1"))
            .uiConfig(UiConfig(80, "CUSTOM", R.mipmap.ic_update_logo))
        // setup() runs the lifecycle through resume, so the dialog is built from the configuration
        // set just above.
        return Robolectric.buildActivity(UpdateAppActivity::class.java).setup().get()
    }

    /** Clicks "update now" and runs the main looper until the download has ended. */
    private fun clickUpdate(activity: UpdateAppActivity) {
        activity.findViewById<View>(R.id.abtUpdate)!!.performClick()
        // Caps the wait at ten seconds. The loop stops early once two messages have arrived or an
        // activity has been started, and a timeout ends it silently, leaving the assertions to
        // fail.
        val end = System.currentTimeMillis() + 10_000
        while (messages.size < 2 && shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            // Runs the work posted to the main thread, such as a download result, before the next
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun text(activity: UpdateAppActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun forceUpdateHidesCancelAndKeepsTheDialog() {
        // Nothing is clicked in this test, so this URL is never fetched; only the layout is
        // checked.
        assertEquals(View.VISIBLE, open("http://127.0.0.1/", force = false).findViewById<View>(R.id.abtNext)!!.visibility)
        val forced = open("http://127.0.0.1/", force = true)
        assertEquals(View.GONE, forced.findViewById<View>(R.id.abtNext)!!.visibility)
        forced.onBackPressed()
        assertFalse(forced.isFinishing)
    }

    @Test
    fun downloadedApkIsInstalledThroughTheProvider() {
        val activity = open("http://127.0.0.1:${server.address.port}/ecoa.apk", force = true)
        clickUpdate(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The authority shows the APK is handed over as a content URI of the FileProvider.
        assertEquals("com.lanreren.ecoa.fileprovider", intent.data!!.authority)
        // externalCacheDir can be null when there is no external storage, so the expected path
        // falls back to cacheDir.
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "update_1.0.1.apk")
        assertArrayEquals(apk, file.readBytes())
        assertEquals(activity.getString(R.string.install), text(activity, R.id.abtUpdate))
    }

    @Test
    fun failedDownloadIsReported() {
        val activity = open("http://127.0.0.1:${server.address.port}/missing.apk", force = false)
        clickUpdate(activity)
        // A path with no context makes the JDK server answer 404. The test requires exactly these
        // two messages, in this order.
        assertEquals(listOf(activity.getString(R.string.toast_download_apk), activity.getString(R.string.download_fail)), messages)
        assertNull(shadowOf(activity).nextStartedActivity)
        // After the failure the button text returns to update_now rather than install.
        assertEquals(activity.getString(R.string.update_now), text(activity, R.id.abtUpdate))
    }
}

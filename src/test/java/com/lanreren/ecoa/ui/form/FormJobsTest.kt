/*
 * Exercises the questionnaire flow against a stub backend: the intro screen with its remarks and
 * spoken intro, the web form page with its JavaScript bridge, the submit-success screen, and the
 * training-manual path that ends in main. logIn stores a session and a web base before each test.
 * Taps go through tap, which spaces them past the app's click debounce using the file-level
 * lastTap shared by all tests in the class. Bridge calls are made as the page would make them, and
 * replies are read back from the last JavaScript the activity evaluated. started drains the
 * application's started intents until one of the wanted class turns up.
 */
package com.lanreren.ecoa.ui.form

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.update.AppInfoHelper
import app.update.GlideImageEngine
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.weight.RemarkBottomPopup
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.ui.activity.web.SubmitSuccessActivity
import com.lanreren.ecoa.ui.activity.web.WebActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import testing.StubBackend
import testing.settle
import testing.toastText
import java.io.File
import java.io.IOException
import java.time.Duration

/** Debounced clicks (ext.clickNoRepeat) drop a tap within 500 ms of the last one, app-wide. */
private var lastTap = 0L

@RunWith(RobolectricTestRunner::class)
class FormJobsTest {
    @get:Rule val backend = StubBackend()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A format template: %d fills subjectVisitCrfId and %s the wait id, as in answers.format(3004,
     * "W3004"). The value mixes <, & and non-ASCII text, and the tests check that the non-ASCII
     * part reaches the stored values.
     */
    private val answers = """{"entryCompleteDate":"2025-01-01 10:00:00","formValues":[{"oid":"Q1","value":"<3 & 睡眠"}],""" +
        """"subjectVisitCrfId":%d,"subjectWaitVisitCrfId":"%s"}"""

    @Before fun logIn() {
        backend.logIn()
        AppInfoHelper.put("web_url", "http://127.0.0.1/h5/")
    }

    private fun text(id: Int) = app.getString(id)
    private fun debounce() {
        // Sleeps until 520 ms after the previous tap, 20 ms past the 500 ms window. Example: the
        // last tap was at 1000 and now is 1200, so it sleeps 320 ms; if the window has already
        // passed, it sleeps 0. It then records the new time.
        Thread.sleep(maxOf(0, lastTap + 520 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
    }
    /**
     * debounce runs first, since it is the receiver of also, and only then is the view clicked.
     */
    private fun tap(v: View) = debounce().also { v.performClick() }
    private fun <T : Activity> controller(cls: Class<T>, vararg extras: Pair<String, Any>) =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtras(bundleOf(*extras))).setup()
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T = controller(cls, *extras).get()
    private fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        // Each non-matching intent is taken off the queue while searching, so a later call to
        // started cannot see it. The lambda stores the match and reports whether one was found.
        settle { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found!!
    }
    /**
     * The wait id defaults to "W" plus the id, so 3004 gives "W3004".
     */
    private fun web(id: Long, type: Int, waitId: String = "W$id") =
        open(WebActivity::class.java, "SubjectVisitCrfId" to id, "SubjectWaitVisitCrfId" to waitId, "SubjectVisitType" to type)
    private fun page(web: WebActivity) = shadowOf(web.mDatabind.webView).getJavascriptInterface("WebViewJavascriptBridge") as WebActivity.MainJavascriptInterface
    /** A WebView calls the page's bridge methods on its own thread, not the main one. */
    private fun onBridge(call: () -> Unit) = Thread(call).apply { start() }.join()
    /** The page answers the activity's getFormData call. */
    private fun pageSendsForm(web: WebActivity, data: String) {
        // Waits for the activity to register its pending callback, then answers that one; single
        // throws if there are none or several.
        settle { web.mDatabind.webView.callbacks.isNotEmpty() }
        page(web).response(data, web.mDatabind.webView.callbacks.keys.single())
    }
    /** The last message the bridge sent to the page. */
    private fun toPage(web: WebActivity) = JSONObject(JSONTokener(shadowOf(web.mDatabind.webView).lastEvaluatedJavascript
        .substringAfter("(").substringBeforeLast(")")).nextValue() as String)
    /**
     * last picks the most recently attached popup and throws if none is attached.
     */
    private fun remarkPopup(a: Activity) = (a.window.decorView as ViewGroup).children.filterIsInstance<RemarkBottomPopup>().last()
    private fun addRemark(popup: RemarkBottomPopup, s: String) {
        // Sets the comment text directly, then taps submit through the debounce.
        popup.findViewById<TextView>(R.id.tv_comment).text = s
        tap(popup.findViewById(R.id.atvRemarkSubmit))
    }
    private fun deleteRemark(popup: RemarkBottomPopup, s: String) {
        val list = popup.findViewById<RecyclerView>(R.id.rv_remark_item)
        // Waits for the remark to reach the popup's list and then for its row to be bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        settle { popup.mRemarkList.any { it.content == s } }
        val pos = popup.mRemarkList.indexOfFirst { it.content == s }
        settle { list.findViewHolderForAdapterPosition(pos) != null }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
    }

    @Test fun startFillInShowsTheIntroKeepsRemarksAndStartsTheForm() {
        // The visit id is a Long so that getLongExtra can read it back.
        val act = open(StartFillInActivity::class.java, "SubjectWaitVisitCrfId" to "W3004", "SubjectVisitCrfId" to 3004L)
        val b = act.mDatabind
        settle { b.subtitleText.text.isNotEmpty() }
        assertEquals("How did you sleep last night?", b.nameText.text.toString())
        assertEquals(String.format(text(R.string.complete_current_form), 3), b.titleText.text.toString())
        assertTrue(b.confirmText.text.contains(" 1 "))

        tap(b.aivRemark)
        val popup = remarkPopup(act)
        // The remark is added only after the popup's list has first been filled.
        settle { popup.mRemarkList.isNotEmpty() }
        addRemark(popup, "Woke up twice")
        settle { "Woke up twice" in backend.server.remarks(3004) }
        deleteRemark(popup, "Woke up twice")
        settle { "Woke up twice" !in backend.server.remarks(3004) }

        // Next must pass SubjectVisitType 1 and the same two ids to WebActivity and finish the
        // intro.
        tap(b.slNext)
        val web = started(WebActivity::class.java)
        assertEquals(1, web.getIntExtra("SubjectVisitType", 0))
        assertEquals(3004L, web.getLongExtra("SubjectVisitCrfId", 0))
        assertEquals("W3004", web.getStringExtra("SubjectWaitVisitCrfId"))
        assertTrue(act.isFinishing)
    }

    @Test fun readingPausedByTheUserStaysPausedWhenTheScreenComesBack() {
        val c = controller(StartFillInActivity::class.java, "SubjectWaitVisitCrfId" to "W3004", "SubjectVisitCrfId" to 3004L)
        val b = c.get().mDatabind
        settle { b.subtitleText.text.isNotEmpty() }
        tap(b.dfabStartFillIn)
        // The second tap leaves the label at continue_play, which is the paused state this test
        // then keeps across the restart.
        tap(b.dfabStartFillIn)
        assertEquals(text(R.string.continue_play), b.skipText.text.toString())
        // A full background and foreground cycle, then two minutes of looper time, during which
        // any resumed reading would change the label.
        c.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(text(R.string.continue_play), b.skipText.text.toString())
    }

    @Test fun anUnsetSpeedReadsTheIntroAtTheDefaultOneX() {
        // With autoplay on, opening the intro speaks it without a tap.
        AppInfoHelper.put("voice_autoplay_key", true)
        fun spokenBytes(): Long {
            debounce()
            val act = open(StartFillInActivity::class.java, "SubjectWaitVisitCrfId" to "W3004", "SubjectVisitCrfId" to 3004L)
            settle { act.mDatabind.skipText.text == text(R.string.voice_play_now) }
            lastTap = System.currentTimeMillis() // the autoplay tap went through clickNoRepeat only now
            // Compares the lengths of the generated wav file: an unset speed and an explicit speed
            // of 1 must give files of equal length.
            return File(act.getExternalFilesDir("wav"), "tts.wav").length()
        }
        val unset = spokenBytes()
        AppInfoHelper.put("voice_speed_key", 1)
        assertEquals(spokenBytes(), unset)
    }

    @Test fun aFormPageCachesItsDraftAndSubmitsSignedAnswersToTheNextForm() {
        val web = web(3004, 1)
        // The URL is the web base plus form/ and the visit id, with the wait id and type as query
        // parameters.
        assertEquals("http://127.0.0.1/h5/form/3004?id=W3004&type=1", shadowOf(web.mDatabind.webView).lastLoadedUrl)
        // The stub must show the form at status 2 before the draft is cached.
        settle { backend.server.crfStatus(3004) == 2 }
        // The draft cached under c1 for W3004 comes back under c2 as responseData, a JSON string
        // holding q1.
        page(web).cacheData("""{"id":"W3004","q1":"3"}""", "c1")
        page(web).getCacheData("""{"id":"W3004"}""", "c2")
        assertEquals("3", JSONObject(toPage(web).getString("responseData")).getString("q1"))

        // submitNotCheck makes the activity ask the page for its data, and pageSendsForm answers
        // that request.
        page(web).submitNotCheck("", "c3")
        pageSendsForm(web, answers.format(3004, "W3004"))
        val done = started(SubmitSuccessActivity::class.java)
        assertEquals(3, backend.server.crfStatus(3004))
        assertTrue(backend.server.submittedValues(3004)!!.contains("睡眠"))
        // The success screen receives the next form, 3005 and W3005, from the stub.
        assertEquals(3005L, done.getLongExtra("NextSubjectVisitCrfId", 0))
        assertEquals("W3005", done.getStringExtra("NextSubjectWaitVisitCrfId"))
        page(web).getCacheData("""{"id":"W3004"}""", "c4")
        // After the submit the draft for W3004 is gone, and getCacheData answers with an empty
        // string.
        assertEquals("", toPage(web).getString("responseData"))
    }

    @Test fun aRevisionGoesToTheReviseEndpointThenClosesWithAToast() {
        // Type 3 with an empty wait id goes down the revision path.
        val web = web(3001, 3, waitId = "")
        page(web).submitNotCheck("", "r1")
        pageSendsForm(web, answers.format(3001, ""))
        settle { web.isFinishing }
        assertEquals(text(R.string.message_submit_success), toastText())
        assertTrue(backend.server.submittedValues(3001)!!.contains("睡眠"))
        // A revision closes with a toast and never opens the success screen.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == SubmitSuccessActivity::class.java.name })
    }

    @Test fun aSignedFormAsksForThePasswordBeforeSubmitting() {
        val web = web(3004, 1)
        // Called off the main thread, as a WebView calls bridge methods.
        onBridge { page(web).showPassword("{}", "p1") }
        settle { web.window.decorView.findViewById<EditText>(R.id.et_input) != null }
        val box = web.window.decorView.findViewById<EditText>(R.id.et_input)
        web.window.decorView.findViewById<View>(R.id.acbPasswordVisivily).performClick()
        // The visibility toggle switches the box to visible-password input.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, box.inputType)
        box.setText("Ecoa@1234")
        // Confirming the password makes the activity request the form data, which is answered
        // next.
        web.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        pageSendsForm(web, answers.format(3004, "W3004"))
        started(SubmitSuccessActivity::class.java)
        assertEquals(3, backend.server.crfStatus(3004))
    }

    @Test fun remarkToastsTellAnAddFromADelete() {
        val web = web(3004, 1)
        onBridge { page(web).formRemark("{}", "m1") }
        settle { (web.window.decorView as ViewGroup).children.any { it is RemarkBottomPopup } }
        val popup = remarkPopup(web)
        addRemark(popup, "Headache")
        // An added remark toasts comment_hint and a deleted one comment_delete_success.
        settle { toastText() == text(R.string.comment_hint) }
        deleteRemark(popup, "Headache")
        settle { toastText() == text(R.string.comment_delete_success) }
    }

    @Test fun theVoicePanelPlaysPausesAndSeeksAlongTheWaveform() {
        val web = web(3004, 1)
        val b = web.mDatabind
        // Registers a 3000 ms duration and no preparation delay for the tts.wav path, so the
        // shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(web.getExternalFilesDir("wav")!!.absolutePath + "/tts.wav"),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        page(web).playVoice("""{"voiceText":"第一题"}""", "v1")
        // Once prepared, 3000 ms shows as "00:03".
        settle { b.actionText.text == "00:03" }
        assertEquals("1.0x", b.subtitleText.text.toString())
        tap(b.dfabStartFillIn)
        settle { web.isPlaying() }
        assertEquals(text(R.string.listening), b.statusText.text.toString())
        // After the second tap the playback panel must be visible.
        tap(b.dfabStartFillIn)
        assertEquals(View.VISIBLE, b.clVoice.visibility)
        tap(b.aibPlayOrPause)
        assertFalse(web.isPlaying())
        settle { b.waveformSeekBar.width > 0 }
        // A touch at half the bar's width seeks to 50 percent: 1500 ms of 3000, which shows as
        // "00:01".
        b.waveformSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, b.waveformSeekBar.width / 2f, 1f, 0))
        assertEquals(50f, b.progressView.progress, 1f)
        assertEquals("00:01", b.titleText.text.toString())
        tap(b.aibPlayOrPause)
        settle { web.isPlaying() }
    }

    @Test fun aVoiceFileThePlayerCannotOpenLeavesThePageRunning() {
        val web = web(3004, 1)
        // Preparing the file now throws IOException. After five seconds the screen must still be
        // open with its speed label in place.
        ShadowMediaPlayer.addException(DataSource.toDataSource(web.getExternalFilesDir("wav")!!.absolutePath + "/tts.wav"),
            IOException("unreadable"))
        page(web).playVoice("""{"voiceText":"第一题"}""", "v1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("1.0x", web.mDatabind.subtitleText.text.toString())
        assertFalse(web.isFinishing)
    }

    @Test fun imagesPickedForThePageComeBackInItsResponse() {
        val web = web(3004, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores a second open within 600 ms of boot
        page(web).openImage("{}", "i1")
        val config = SelectorProviders.getInstance().selectorConfig
        // The picker must use the shared Glide engine instance.
        assertSame(GlideImageEngine.instance, config.imageEngine)
        // Calling the picker's result listener directly acts as picking one image. Its path then
        // comes back under the request id i1 as a one-element JSON array.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = "content://media/external/images/media/7" }))
        assertEquals("i1", toPage(web).getString("responseId"))
        assertEquals("content://media/external/images/media/7", JSONArray(toPage(web).getString("responseData")).getString(0))
    }

    @Test fun theNextFormOpensThreeSecondsAfterSubmit() {
        open(SubmitSuccessActivity::class.java, "NextSubjectVisitCrfId" to 3005L, "NextSubjectVisitCrfName" to "Pain scale",
            "NextSubjectWaitVisitCrfId" to "W3005")
        // At 2 s nothing has started yet; started then waits for WebActivity to open at the
        // three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(app).nextStartedActivity)
        val next = started(WebActivity::class.java)
        assertEquals(1, next.getIntExtra("SubjectVisitType", 0))
        assertEquals(3005L, next.getLongExtra("SubjectVisitCrfId", 0))
        assertEquals("W3005", next.getStringExtra("SubjectWaitVisitCrfId"))
    }

    @Test fun withoutANextFormTheButtonOnlyCloses() {
        val done = open(SubmitSuccessActivity::class.java)
        // Without next-form extras nothing opens or closes by itself, even after 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(done.isFinishing)
        tap(done.mDatabind.abtNext)
        assertTrue(done.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test fun theTrainingManualRunsFromItsIntroToMain() {
        // The training-manual intro carries no visit ids, and its remark button is hidden.
        val intro = open(StartFillInActivity::class.java, "FormType" to "training-manual", "SubjectVisitType" to 1)
        settle { intro.mDatabind.subtitleText.text.toString() == "Training manual" }
        assertEquals(View.GONE, intro.mDatabind.aivRemark.visibility)
        tap(intro.mDatabind.slNext)
        // Robolectric only records the started intent, so the test builds the next activity from
        // it by hand, and does the same for the success screen below.
        val web = Robolectric.buildActivity(WebActivity::class.java, started(WebActivity::class.java)).setup().get()
        assertEquals("http://127.0.0.1/h5/training-manual?type=1", shadowOf(web.mDatabind.webView).lastLoadedUrl)
        // trainComplete leads to a success screen that shows submitted_approval, and its button
        // then opens main.
        page(web).trainComplete("{}", "t1")
        val done = Robolectric.buildActivity(SubmitSuccessActivity::class.java, started(SubmitSuccessActivity::class.java)).setup().get()
        assertEquals(text(R.string.submitted_approval), done.mDatabind.textSecondary.text.toString())
        tap(done.mDatabind.abtNext)
        started(MainActivity::class.java)
    }
}

/*
 * Robolectric tests that build MainActivity against the StubBackend rule, which logs in before
 * each test. They drive the today list, the back button, network broadcasts, permission answers,
 * the "offline" event and the crash handler, and check toasts, rows, badges and the intents of
 * started activities. openMain waits until the today fragment has a view and rows. tap finds a row
 * by its crf id and clicks its cl_item. started drains the application's shared queue of started
 * activities up to a match, so any intents queued ahead of that match are consumed and no later
 * call can see them.
 */
package com.lanreren.ecoa.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.update.AppInfoHelper
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanreren.common.base.Ktx
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.data.model.SubmitFormBody
import com.lanreren.ecoa.data.model.UserInfo
import com.lanreren.ecoa.ui.activity.ErrorActivity
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.WelcomeActivity
import com.lanreren.ecoa.ui.activity.login.LoginActivity
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.ui.adapter.ToadyTodoAdapter
import com.lanreren.ecoa.ui.fragment.me.MeFragment
import com.lanreren.ecoa.ui.fragment.todo.TodayTodoFragment
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.viewmodel.request.RequestWebViewModel
import com.lanreren.update.ui.UpdateAppActivity
import network.ApiServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import testing.StubBackend
import testing.settle
import testing.toastText
import java.lang.reflect.Proxy
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    @get:Rule val backend = StubBackend()
    /**
     * A getter, so each read asks Robolectric for the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs in through the app's own request and keeps the token where the header interceptor reads it. */
    @Before fun logIn() {
        backend.logIn()
    }

    /**
     * single() throws if no TodayTodoFragment is attached or if more than one is, so a test fails
     * at once when the pager has not created the tab.
     */
    private fun today(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<TodayTodoFragment>().single()
    /**
     * The rows are the adapter's own data list, so they reflect what the list currently shows,
     * header rows included.
     */
    private fun rows(main: MainActivity) = (today(main).mDatabind.recyclerView.adapter as ToadyTodoAdapter).data

    private fun openMain(): MainActivity {
        // setup() takes the activity through create, start and resume, so its fragments and
        // startup requests begin here.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both parts of the condition are needed: rows() reaches the fragment's binding, which
        // needs the view, and tests index into the rows.
        settle { main.supportFragmentManager.fragments.any { it is TodayTodoFragment && it.view != null } && rows(main).isNotEmpty() }
        return main
    }

    /** Drains the started activities up to the first one matching [match]. */
    private fun started(match: (Intent) -> Boolean): Intent {
        // Held outside the lambda so that the matching intent survives the pass in which the
        // condition becomes true.
        var found: Intent? = null
        // generateSequence ends when nextStartedActivity returns null, and firstOrNull stops at
        // the first match. Intents before the match are dropped, and intents after it stay queued.
        settle { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match); found != null }
        return found!!
    }
    /**
     * This matches on the component class name, so implicit intents, such as the settings action,
     * never match here.
     */
    private fun started(cls: Class<*>) = started { it.component?.className == cls.name }

    private fun tap(main: MainActivity, crfId: Long) {
        // The row is located by subjectVisitCrfId and not by position, so header rows above it do
        // not shift the lookup.
        val pos = rows(main).indexOfFirst { it.subjectVisitCrfId == crfId }
        val list = today(main).mDatabind.recyclerView
        // RecyclerView binds only the holders it lays out, so the row is scrolled into place
        // before its holder is looked up.
        list.scrollToPosition(pos)
        settle { list.findViewHolderForAdapterPosition(pos) != null }
        // The click goes to the cl_item view inside the row, not to the row's root itemView.
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.view.View>(R.id.cl_item).performClick()
    }

    @Test fun mainOpensOnTodayWithTheServerBadgeAndChecksForUpdates() {
        val main = openMain()
        // When no "Page" extra is given, the pager opens on index 2, the today tab.
        assertEquals(2, main.mDatabind.viewPager.currentItem)
        // The badge shows the server's count of today's forms. Here that count is "3": the forms
        // 3004, 3005 and 3006 used below.
        settle { main.findViewById<TextView>(R.id.atvNumber).text == "3" }
        // This only requires that the update screen was launched. If it never was, started throws.
        started(UpdateAppActivity::class.java)
    }

    /** Switches the device network on or off and broadcasts the change, as the system does. */
    private fun network(connected: Boolean) {
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        // A Wi-Fi NetworkInfo with type 0 subtype, available, and in the chosen state becomes the
        // active network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling the main looper runs the receivers and posts their toasts before the test asserts
        // on them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun aLostNetworkIsToastedAndItsReturnReloadsTheVisibleTab() {
        Robolectric.setupContentProvider(Ktx::class.java) // the platform creates the manifest's providers; Robolectric does not
        // "Page" 1 opens the activity on the Me tab, whose nickname is the value the reload is
        // checked against.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("Page", 1)).setup().get()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // The nickname is loaded first, so that clearing it later and seeing it return can only
        // come from a reload.
        settle { me.mViewModel.nickname.get().isNotEmpty() }
        network(false)
        assertEquals(getString2(R.string.msg_network_disconnected), toastText())
        // The nickname is blanked while offline, so the final check passes only if reconnecting
        // fetches "S001" again.
        me.mViewModel.nickname.set("")
        network(true)
        assertEquals(getString2(R.string.msg_network_connected), toastText())
        settle { me.mViewModel.nickname.get() == "S001" }
    }

    @Test fun offlineResetsTheUserAndOpensLoginInAClearedTask() {
        openMain()
        // Posting true on the "offline" channel of LiveEventBus is what sets off the logout
        // handling in the main screen.
        LiveEventBus.get("offline", Boolean::class.java).post(true)
        val login = started(LoginActivity::class.java)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // After that handling, the stored token is empty and the shared userInfo equals a fresh
        // UserInfo().
        assertTrue(AppInfoHelper.getString("access_token").isNullOrEmpty())
        assertEquals(UserInfo(), appViewModel.userInfo.value)
    }

    @Test fun secondBackWithinTwoSecondsExits() {
        val main = openMain()
        // The first back press only shows the exit toast and leaves the activity running.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(getString2(R.string.toast_exit_app), toastText())
        assertFalse(main.isFinishing)
        // No time passes between the two presses, so the second one falls inside the window and
        // finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test fun permissionAnswersGiveTheirToasts() {
        // Each call builds a new MainActivity. The activity asks for permissions at startup, and
        // the helper answers that request with grants, which match requestedPermissions by
        // position.
        fun answer(expected: Int, rationale: Boolean, vararg grants: Int) {
            val pm = shadowOf(app.packageManager)
            // The rationale flag is set for all three permissions, so the branch chosen depends
            // only on rationale and grants.
            listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .forEach { pm.setShouldShowRequestPermissionRationale(it, rationale) }
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val asked = shadowOf(main).lastRequestedPermission
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(getString2(expected), toastText())
        }
        // All denied with a rationale pending gives permission_pcq. Mixed grants give
        // no_permission. All denied with no rationale gives permission_pc.
        answer(R.string.permission_pcq, true, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED)
        answer(R.string.no_permission, true, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED)
        // Denied for good: the toast and the app's settings page.
        answer(R.string.permission_pc, false, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED)
        // The settings page is started by an implicit intent, so it is matched by its action
        // rather than by its class.
        started { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
    }

    @Test fun todayGroupsTheFormsUnderTheirVisitAndATapOpensStartFillIn() {
        val main = openMain()
        val rows = rows(main)
        // Item type 1 is the visit header, "Week 2", and type 2 marks the three form rows grouped
        // under it.
        assertEquals(listOf(1, 2, 2, 2), rows.map { it.itemType })
        assertEquals("Week 2", rows[0].visitName)
        assertEquals(listOf(3004L, 3005L, 3006L), rows.drop(1).map { it.subjectVisitCrfId })
        tap(main, 3004)
        val start = started(StartFillInActivity::class.java)
        // Tapping passes both the waiting-visit id string "W3004" and the numeric crf id to
        // StartFillInActivity.
        assertEquals("W3004", start.getStringExtra("SubjectWaitVisitCrfId"))
        assertEquals(3004L, start.getLongExtra("SubjectVisitCrfId", 0))
    }

    @Test fun aFormBeingEnteredGoesThroughEnteringAndAClosedOneOnlyToasts() {
        val main = openMain()
        val real = ApiServiceHolder.apiService
        val calls = mutableListOf<String>()
        // A reflection Proxy records the name of every ApiService method that is called and
        // forwards each call to the real service.
        ApiServiceHolder.setApiService(Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, a ->
            calls += m.name
            // For methods with no arguments, Proxy passes null args, so an empty array is supplied
            // before the call is spread into invoke.
            m.invoke(real, *(a ?: arrayOf()))
        } as ApiService)
        tap(main, 3005)
        assertEquals(3005L, started(StartFillInActivity::class.java).getLongExtra("SubjectVisitCrfId", 0))
        // Only "status" and "entering" are kept, and the check requires exactly one of each, in
        // that order.
        assertEquals(listOf("status", "entering"), calls.filter { it == "status" || it == "entering" })

        // Submitted elsewhere in the meantime: status 3 only toasts and reloads the list.
        RequestWebViewModel().submitForm(SubmitFormBody(subjectVisitCrfId = 3006, subjectWaitVisitCrfId = "W3006"))
        settle { backend.server.crfStatus(3006) == 3 }
        tap(main, 3006)
        // The reload drops the closed form. Four rows (header, 3004, 3005, 3006) become three.
        settle { rows(main).size == 3 }
        assertEquals("该表单无法填写，请重新选择", toastText())
        // The rest of the started-activity queue is drained to prove that no StartFillInActivity
        // was launched.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == StartFillInActivity::class.java.name })
    }

    @Test fun pullToRefreshShowsTheEmptyTextWhenNothingIsLeft() {
        val main = openMain()
        // All three of today's forms are submitted, so the server has nothing left for today.
        for (id in 3004..3006) RequestWebViewModel().submitForm(SubmitFormBody(subjectVisitCrfId = id, subjectWaitVisitCrfId = "W$id"))
        settle { (3004L..3006L).all { backend.server.crfStatus(it) == 3 } }
        today(main).mDatabind.refreshLayout.autoRefresh()
        val adapter = today(main).mDatabind.recyclerView.adapter as ToadyTodoAdapter
        // The empty layout exists only once the adapter has no data, so its tip text shows that
        // the refresh emptied the list.
        settle { adapter.emptyLayout?.findViewById<TextView>(R.id.tvTips)?.text == getString2(R.string.No_tasks_for_today) }
        assertTrue(adapter.data.isEmpty())
        // The badge follows the refreshed count down to "0".
        assertEquals("0", main.findViewById<TextView>(R.id.atvNumber).text)
    }

    @Test fun aCrashShowsTheErrorScreenWhoseRestartGoesBackToWelcome() {
        // CustomActivityOnCrash replaces the default handler, so the previous one is kept for the
        // finally block to restore.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        CustomActivityOnCrash.install(app) // what the manifest's CaocInitProvider does at start
        try {
            openMain()
            // The handler is called directly on the main thread. Its System.exit(10) is caught by
            // exitOf and returned as 10.
            assertEquals(10, exitOf { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, IllegalStateException("boom")) })
            // The ErrorActivity is built from the intent the crash handler started, so it gets the
            // same extras.
            val error = Robolectric.buildActivity(ErrorActivity::class.java, started(ErrorActivity::class.java)).setup().get()
            assertEquals("发生错误", error.mDatabind.toolbarLayout.title)
            // Retry also ends the process with 10, after it has started WelcomeActivity in a
            // cleared task.
            assertEquals(10, exitOf { error.mDatabind.retryButton.performClick() })
            assertTrue(started(WelcomeActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /** Runs [block] with System.exit (CAOC ends the process) turned into an exception; answers the exit status. */
    private fun exitOf(block: () -> Unit): Int? {
        // This stays null if the block finishes without calling System.exit.
        var status: Int? = null
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other check is allowed, including the one needed to put back the previous
            // manager.
            override fun checkPermission(perm: Permission) {}
            // The code is recorded and the exit is aborted by throwing, so the test process keeps
            // running.
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit $code") }
        })
        // Only the SecurityException that checkExit throws is swallowed, and the previous manager
        // is restored even if the block throws something else.
        try { block() } catch (_: SecurityException) { } finally { System.setSecurityManager(before) }
        return status
    }
}

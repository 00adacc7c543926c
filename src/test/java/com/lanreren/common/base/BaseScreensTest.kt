package com.lanreren.common.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.lanreren.common.TestActivity
import com.lanreren.common.TestFragment
import com.lanreren.common.TestViewModel
import com.lanreren.common.ext.parseState
import com.lanreren.common.ext.request
import com.lanreren.common.network.AppException
import com.lanreren.common.network.BaseResponse
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import state.ResultState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseScreensTest {

    private fun activity() = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    /** Switches the device network on or off and broadcasts the change, as the system does. */
    private fun network(connected: Boolean) {
        val manager = Ktx.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state)
        )
        @Suppress("DEPRECATION")
        Ktx.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun activityStartsInOrderAndParsesEachState() {
        val activity = activity()
        assertEquals(listOf("initView", "createObserver", "initData"), activity.calls)
        activity.calls.clear()

        val seen = mutableListOf<String>()
        activity.parseState(ResultState.Loading("wait"), { }, { }, { seen += "loading" })
        activity.parseState(ResultState.Success(7), { seen += "ok:$it" })
        activity.parseState(ResultState.Error(AppException(5, "bad")), { }, { seen += "err:${it.errorMsg}" })

        assertEquals(listOf("show:wait", "dismiss", "dismiss"), activity.calls)
        assertEquals(listOf("loading", "ok:7", "err:bad"), seen)
    }

    @Test
    fun requestLoadingReachesTheScreensThatObserveIt() {
        val activity = activity()
        val other = TestViewModel()
        activity.addLoadingObserve(other)
        activity.calls.clear()

        for (vm in listOf(activity.mViewModel, other)) {
            val answer = CompletableDeferred<BaseResponse<String>>()
            vm.request({ answer.await() }, { }, { }, true, "loading")
            assertEquals(listOf("show:loading"), activity.calls)
            answer.completeExceptionally(IllegalStateException("down"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("show:loading", "dismiss"), activity.calls)
            activity.calls.clear()
        }
    }

    @Test
    fun networkChangesReachActivitiesAndFragmentsAfterTheirLazyLoad() {
        // Robolectric does not start manifest providers by itself; the platform would.
        Robolectric.setupContentProvider(Ktx::class.java)
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        val fragment = TestFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        assertEquals(listOf("initView", "createObserver"), fragment.calls)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertEquals(listOf("initView", "createObserver"), fragment.calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals("lazyLoad", fragment.calls.last())

        activity.calls.clear()
        fragment.calls.clear()
        network(false)
        network(false)
        network(true)
        assertEquals(listOf("net:false", "net:true"), activity.calls)
        assertEquals(listOf("net:false", "net:true"), fragment.calls)

        controller.pause()
        assertEquals("invisible", fragment.calls.last())
    }
}

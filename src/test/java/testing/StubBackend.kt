package testing

import android.os.Looper
import android.widget.TextView
import app.update.AppInfoHelper
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.lanreren.ecoa.app.App
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.app.network.NetworkApi
import com.lanreren.ecoa.viewmodel.request.RequestLoginViewModel
import network.ApiServiceHolder
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import state.ResultState
import stub.server.StubServer
import java.time.Duration

/**
 * Starts the stub backend on 127.0.0.1 and points the app's own `server_url` setting (and the
 * shared ApiService, which survives between tests in one Robolectric sandbox) at it. Robolectric
 * makes a new App for every test, while AppKt's lazy globals would keep the first test's: they are
 * pointed at this test's App too, the debounced click's last-click time is forgotten, and the
 * event bus drops the observers of earlier tests' activities.
 */
class StubBackend : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        val appKt = Class.forName("com.lanreren.ecoa.app.AppKt")
        mapOf("appContext" to App.instance, "appViewModel" to App.appViewModelInstance,
            "eventViewModel" to App.eventViewModelInstance).forEach { (name, value) ->
            ReflectionHelpers.setField(ReflectionHelpers.getStaticField<Any>(appKt, "$name\$delegate"), "_value", value)
        }
        ReflectionHelpers.setStaticField(Class.forName("ext.ClickExtKt"), "lastClickTime", 0L)
        ReflectionHelpers.getField<MutableMap<*, *>>(LiveEventBusCore.get(), "bus").clear()
        server = StubServer.start()
        AppInfoHelper.put("server_url", server.baseUrl)
        ApiServiceHolder.setApiService(NetworkApi.instance.getApi(ApiService::class.java, server.baseUrl))
    }

    override fun after() = server.stop()

    /** Logs the seeded subject in through the app's own request and keeps the token where the app does. */
    fun logIn(account: String = "S001", type: Int = 3) {
        val vm = RequestLoginViewModel()
        vm.login(account, "Ecoa@1234", type)
        waitUntil { vm.loginResult.value is ResultState.Success }
        AppInfoHelper.put("access_token", (vm.loginResult.value as ResultState.Success).data.accessToken)
    }
}

/** Runs the main looper until [done] holds; requests finish on background threads. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Like [waitUntil], but lets the fake clock run on, so delayed posts and binding frames happen. */
fun settle(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** Text of the latest toast; the app's styled toasts carry it in their own view. */
fun toastText(): String? = ShadowToast.getLatestToast()?.view?.let { v -> (v as? TextView ?: v.findViewById(android.R.id.message))?.text?.toString() }
    ?: ShadowToast.getTextOfLatestToast()

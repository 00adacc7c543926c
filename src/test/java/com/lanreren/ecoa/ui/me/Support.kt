package com.lanreren.ecoa.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.viewmodel.request.RequestMeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ResultState
import testing.waitUntil
import java.time.Duration

/** The user info as MeFragment leaves it in the shared view model. */
fun loadUserInfo() {
    val vm = RequestMeViewModel()
    vm.fetchUserInfo()
    waitUntil { vm.userInfoResult.value is ResultState.Success }
    appViewModel.userInfoData.value = (vm.userInfoResult.value as ResultState.Success).data
}

/** Runs the main looper [ms] ms of fake time ahead (delayed posts, binding frames, animations). */
fun settle(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The next started activity of class [cls], skipping others (e.g. the update dialog). */
fun nextStarted(cls: Class<*>): Intent = generateSequence {
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}.first { it.component?.className == cls.name }

/** Presses the confirm button of the popup shown over [activity]. */
fun confirmPopup(activity: Activity) {
    settle()
    activity.window.decorView.findViewById<View>(R.id.tv_confirm)!!.performClick()
}

/** Records whether LiveEventBus "offline" was posted true. */
class OfflineWatch {
    var posted = false
    private val observer = androidx.lifecycle.Observer<Boolean> { if (it == true) posted = true }
    init { LiveEventBus.get("offline", Boolean::class.java).observeForever(observer) }
    fun stop() = LiveEventBus.get("offline", Boolean::class.java).removeObserver(observer)
}

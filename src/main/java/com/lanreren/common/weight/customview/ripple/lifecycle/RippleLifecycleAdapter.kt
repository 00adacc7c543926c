/*
 * Bridges AndroidX lifecycle events to a LifecycleCallbacks instance: once registered as an
 * observer, resume, pause and destroy events are logged and forwarded to the matching callback,
 * while other events are only logged.
 */
package com.lanreren.common.weight.customview.ripple.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ripple.LifecycleCallbacks
import log.Logger

class RippleLifecycleAdapter(callbacks : LifecycleCallbacks) : LifecycleEventObserver {
    val controller: LifecycleCallbacks = callbacks

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Create, start and stop events reach the else branch, so the callbacks never see them.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                Logger.log(RippleLifecycleAdapter::class.java.simpleName + " onLifecycleResume")
                controller.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                Logger.log(RippleLifecycleAdapter::class.java.simpleName + " onLifecyclePause")
                controller.onPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                Logger.log(RippleLifecycleAdapter::class.java.simpleName + " onLifecycleDestroy")
                controller.onDestroy()
            }
            else -> {
                // The event's enum name is appended, so ON_START logs as "RippleLifecycleAdapter
                // event:ON_START".
                Logger.log(RippleLifecycleAdapter::class.java.simpleName + " event:$event")
            }
        }
    }
}

package app.ripple

import com.lanreren.common.weight.customview.ripple.RippleView
import java.lang.ref.WeakReference

class RippleLifecycleObserver(view: RippleView) : LifecycleCallbacks {
    /**
     * Weak reference, so callbacks do nothing once the view has been collected.
     */
    private val viewRef = WeakReference(view)

    override fun onResume() {
        viewRef.get()?.i()
    }

    override fun onPause() {
        viewRef.get()?.h()
    }

    override fun onDestroy() {
        viewRef.get()?.l()
    }
}

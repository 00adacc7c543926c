/*
 * Forwards lifecycle callbacks to a weakly held RippleView, so calls do nothing once the view is
 * collected; onDestroy maps to the view's onStop.
 */
package app.ripple

import com.lanreren.common.weight.customview.ripple.RippleView
import java.lang.ref.WeakReference

class RippleLifecycleObserver(view: RippleView) : LifecycleCallbacks {
    private val viewRef = WeakReference(view)

    override fun onResume() {
        viewRef.get()?.onResume()
    }

    override fun onPause() {
        viewRef.get()?.onPause()
    }

    override fun onDestroy() {
        viewRef.get()?.onStop()
    }
}

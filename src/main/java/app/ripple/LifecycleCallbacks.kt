package app.ripple

/**
 * Lifecycle events handed on to a ripple view.
 */
interface LifecycleCallbacks {
    fun onResume()

    fun onPause()

    fun onDestroy()
}

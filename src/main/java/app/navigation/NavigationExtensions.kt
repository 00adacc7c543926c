/*
 * Wrappers that find a host activity from an activity or fragment and call
 * ActivityNavigator.launch with both codes -1, so each call is a plain startActivity. All but
 * startActivityWithBundle skip the launch while the host is finishing.
 */
package app.navigation

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

internal fun AppCompatActivity.startActivityIfAlive(activityClass: Class<out Activity>?) {
    if (!isFinishing) {
        ActivityNavigator.launch(this, activityClass, null, -1, -1)
    }
}

internal fun AppCompatActivity.startActivityWithBundle(
    activityClass: Class<out Activity>?,
    bundle: Bundle?
) {
    // Launches even while this activity is finishing.
    ActivityNavigator.launch(this, activityClass, bundle, -1, -1)
}

internal fun Fragment.startFragmentActivityIfAlive(activityClass: Class<out Activity>?) {
    // A fragment with no attached activity has no host, so nothing is launched.
    val host = activity
    if (host != null && !host.isFinishing) {
        ActivityNavigator.launch(host, activityClass, null, -1, -1)
    }
}

internal fun Fragment.startFragmentActivityWithBundle(
    activityClass: Class<out Activity>?,
    bundle: Bundle?
) {
    val host = activity
    if (host != null && !host.isFinishing) {
        ActivityNavigator.launch(host, activityClass, bundle, -1, -1)
    }
}

/*
 * Builds one Intent for an optional target class plus extras, then either sets it as the caller's
 * result, starts it for a result, or starts it plainly, checked in that order.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

internal object ActivityNavigator {
    fun launch(
        context: Context,
        activityClass: Class<out Activity>?,
        bundle: Bundle?,
        requestCode: Int,
        resultCode: Int
    ) {
        val intent = if (activityClass != null) Intent(context, activityClass) else Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // -1 marks a code as unused, and resultCode wins over requestCode; both non-default
        // branches need context to be an Activity.
        if (-1 != resultCode) {
            (context as Activity).setResult(resultCode, intent)
            return
        }
        if (-1 != requestCode) {
            (context as Activity).startActivityForResult(intent, requestCode)
            return
        }
        context.startActivity(intent)
    }
}

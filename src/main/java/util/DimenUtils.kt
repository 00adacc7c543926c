/*
 * Converts dp to pixels using the context's display density, so 8 dp at density 2.0 gives 16f.
 */
package util

import android.content.Context
import android.util.TypedValue

object DimenUtils {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Float {
        val r = context!!.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        )
    }
}

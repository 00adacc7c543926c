package ext

import android.view.View

private var lastClickTime = 0L

/**
 * Click listener that ignores a click coming within [interval] ms of the last accepted one.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        action(it)
    }
}

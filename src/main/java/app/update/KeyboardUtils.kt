package app.update

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/***
 * 软键盘显示与隐藏工具
 */
object KeyboardUtils {
    /**
     * Hide the soft keyboard.
     */
    fun hideKeyboard(mEditText: EditText, mContext: Context) {
        val manager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard even if it was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    fun hideKeyboardFromView(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // view must not be null. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED
        // open.
        imm.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Check if the touch event was outside the given EditText.
     *
     * @param v     The view.
     * @param event The motion event.
     * @return True if the view is an EditText and the touch event was outside it.
     */
    fun isTouchOutsideView(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = IntArray(2)
            val editText = v
            editText.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + editText.height
            val right = left + editText.width
            // The bounds are exclusive, so a touch exactly on an edge counts as outside. E.g. left
            // 10 and width 100 count as inside only for 10 < x < 110.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // A null view or a non-EditText view never counts as a touch outside.
        return false
    }

    /**
     * Show the soft keyboard.
     */
    fun showKeyboard(mEditText: EditText, mContext: Context) {
        val manager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, so
        // hideKeyboardFromView will not close it.
        manager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

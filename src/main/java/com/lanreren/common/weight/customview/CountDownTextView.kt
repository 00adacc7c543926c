/*
 * Text view that counts down on a main-looper handler. startCountDown sets remaining and posts the
 * tick runnable one intervalUnit later; each tick decrements the count, then either shows the new
 * value and reposts itself or restores the normal state through finishCountDown. remaining doubles
 * as the running flag, so the normal text and color setters apply at once only while it is 0. The
 * count-down color takes effect at the next start, and the prefix and suffix at the next tick.
 */
package com.lanreren.common.weight.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 倒计时按钮：startCountDown(time) 后每个 intervalUnit 减一，显示 前缀+剩余时间+后缀，结束后恢复普通文字
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface OnCountDownStartListener {
        fun onStart()
    }

    interface OnCountDownTickListener {
        fun onTick(time: Long)
    }

    interface OnCountDownFinishListener {
        fun onFinish()
    }

    /**
     * One handler both posts and cancels the tick runnable, so removeCallbacks finds it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var normalText: String = ""
    private var countDownPrefix: String = ""
    private var countDownSuffix: String = ""
    /**
     * A null color means the current text color is left as it is.
     */
    private var normalTextColor: Int? = null
    private var countDownTextColor: Int? = null
    private var closeKeepCountDown = false
    private var countDownClickable = true
    private var showFormatTime = false
    private var intervalUnit: TimeUnit = TimeUnit.SECONDS
    private var startListener: OnCountDownStartListener? = null
    private var tickListener: OnCountDownTickListener? = null
    private var finishListener: OnCountDownFinishListener? = null

    /**
     * 剩余时间（intervalUnit 为单位），0 表示没有在倒计时
     */
    private var remaining = 0L

    /**
     * Example with time 3 and SECONDS: 3 is shown at start, the ticks at 1 s and 2 s show 2 and 1,
     * and the tick at 3 s reaches 0 and finishes, so the last number shown is 1.
     */
    private val tick = object : Runnable {
        override fun run() {
            remaining--
            if (remaining > 0) {
                showRemaining()
                // One unit per tick, for example 1000 ms for SECONDS or 60000 ms for MINUTES.
                handler.postDelayed(this, intervalUnit.toMillis(1))
            } else {
                finishCountDown()
            }
        }
    }

    fun setNormalTextColor(color: Int): CountDownTextView {
        normalTextColor = color
        // During a countdown the color is only stored, and finishCountDown applies it.
        if (remaining == 0L) setTextColor(color)
        return this
    }

    fun setCountDownTextColor(color: Int): CountDownTextView {
        countDownTextColor = color
        return this
    }

    fun setNormalText(text: String): CountDownTextView {
        normalText = text
        // During a countdown the text is only stored, and finishCountDown shows it.
        if (remaining == 0L) setText(text)
        return this
    }

    fun setCountDownText(prefix: String, suffix: String): CountDownTextView {
        countDownPrefix = prefix
        countDownSuffix = suffix
        return this
    }

    /**
     * false：视图移出窗口（页面关闭）时停止倒计时
     */
    fun setCloseKeepCountDown(keep: Boolean): CountDownTextView {
        closeKeepCountDown = keep
        return this
    }

    /**
     * 倒计时期间是否可点击
     */
    fun setCountDownClickable(clickable: Boolean): CountDownTextView {
        countDownClickable = clickable
        return this
    }

    /**
     * true：剩余时间显示为 时:分:秒 / 分:秒
     */
    fun setShowFormatTime(show: Boolean): CountDownTextView {
        showFormatTime = show
        return this
    }

    fun setIntervalUnit(unit: TimeUnit): CountDownTextView {
        intervalUnit = unit
        return this
    }

    fun setOnCountDownStartListener(listener: OnCountDownStartListener): CountDownTextView {
        startListener = listener
        return this
    }

    fun setOnCountDownTickListener(listener: OnCountDownTickListener): CountDownTextView {
        tickListener = listener
        return this
    }

    fun setOnCountDownFinishListener(listener: OnCountDownFinishListener): CountDownTextView {
        finishListener = listener
        return this
    }

    /**
     * 开始倒计时，time 以 intervalUnit 为单位
     */
    fun startCountDown(time: Long) {
        // Cancels any countdown already running, so a second call restarts the count instead of
        // running two ticks at once.
        handler.removeCallbacks(tick)
        // Zero or negative time only cancels; remaining and the text stay as they were.
        if (time <= 0) return
        remaining = time
        // Clickability is turned off only when configured, and finishCountDown turns it back on.
        if (!countDownClickable) isClickable = false
        countDownTextColor?.let { setTextColor(it) }
        startListener?.onStart()
        showRemaining()
        handler.postDelayed(tick, intervalUnit.toMillis(1))
    }

    private fun showRemaining() {
        text = countDownPrefix + formatTime(remaining) + countDownSuffix
        // The tick listener also receives the first value, at start.
        tickListener?.onTick(remaining)
    }

    private fun formatTime(time: Long): String {
        if (!showFormatTime) return time.toString()
        // remaining is first converted to whole seconds. For example, 3725 SECONDS gives
        // "01:02:05", 2 MINUTES gives "02:00", and 1500 MILLISECONDS truncates to "00:01".
        val seconds = intervalUnit.toSeconds(time)
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    private fun finishCountDown() {
        remaining = 0
        // Clickable is set to true whatever it was before the countdown.
        isClickable = true
        normalTextColor?.let { setTextColor(it) }
        text = normalText
        finishListener?.onFinish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here only cancels the tick and zeroes remaining; the text, color and
        // clickability stay as they were, and the finish listener is not called.
        if (!closeKeepCountDown && remaining > 0) {
            handler.removeCallbacks(tick)
            remaining = 0
        }
    }
}

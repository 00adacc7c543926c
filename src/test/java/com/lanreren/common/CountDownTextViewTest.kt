package com.lanreren.common

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.lanreren.common.weight.customview.CountDownTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountDownTextViewTest {

    @Test
    fun countsDownEverySecondThenRestoresTheNormalText() {
        var finished = 0
        val view = CountDownTextView(RuntimeEnvironment.getApplication())
        view.setNormalText("Get code").setCountDownText("", "s").setCountDownClickable(false)
            .setOnCountDownFinishListener(object : CountDownTextView.OnCountDownFinishListener {
                override fun onFinish() { finished++ }
            })
        view.setOnClickListener { }

        view.startCountDown(60)
        assertEquals("60s", view.text.toString())
        assertFalse(view.isClickable)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals("1s", view.text.toString())
        assertEquals(0, finished)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Get code", view.text.toString())
        assertTrue(view.isClickable)
        assertEquals(1, finished)
    }
}

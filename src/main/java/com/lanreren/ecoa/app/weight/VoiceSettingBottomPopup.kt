/*
 * Bottom sheet for two voice playback settings, each saved through AppInfoHelper as soon as its
 * control changes. An autoplay switch is stored under "voice_autoplay_key", and a speed radio
 * group under "voice_speed_key" as an index from 0 to 3 for 0.5x, 1.0x, 1.5x and 2.0x. The change
 * listener is attached before the saved speed is restored. Restoring it therefore also draws the
 * speed label and writes the same index back.
 */
package com.lanreren.ecoa.app.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import app.update.AppInfoHelper
import com.lanreren.common.weight.customview.switch_.SwitchButton
import com.lanreren.common.weight.customview.switch_.SwitchButtonListener
import com.lanreren.common.weight.customview.switch_.SwitchIOSButton
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lxj.xpopup.core.BottomPopupView
import ext.clickNoRepeat

class VoiceSettingBottomPopup(context: Context) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val switchVoice = findViewById<SwitchIOSButton>(R.id.s_voice_play)
        val atvSpeedPlayback = findViewById<AppCompatTextView>(R.id.atv_speed_playback)
        val rgSpeedPlayback = findViewById<RadioGroup>(R.id.rg_speed_playback)

        // The Elvis operator falls back to false if getBoolean returns null.
        switchVoice.setChecked(AppInfoHelper.getBoolean("voice_autoplay_key", false)?:false)
        switchVoice.setSwitchButtonListener(object : SwitchButtonListener {
            override fun onCheckedChanged(
                isChecked: Boolean,
                button: SwitchButton,
            ) {
                AppInfoHelper.put("voice_autoplay_key", isChecked)
            }
        })
        // The font is loaded from assets each time onCreate runs and is applied only to the four
        // speed buttons.
        val fontFace = Typeface.createFromAsset(context?.assets, "fonts/D-DIN-Bold.otf")
        findViewById<AppCompatRadioButton>(R.id.rb_0_5x).typeface = fontFace
        findViewById<AppCompatRadioButton>(R.id.rb_1x).typeface = fontFace
        findViewById<AppCompatRadioButton>(R.id.rb_1_5x).typeface = fontFace
        findViewById<AppCompatRadioButton>(R.id.rb_2x).typeface = fontFace
        rgSpeedPlayback.setOnCheckedChangeListener { _, checkedId -> // 显示当前语速
            updateSpeedText(atvSpeedPlayback, checkedId)
        }
        // Maps the stored index to a button. Any value other than 0, 2 or 3, including the default
        // 1, selects 1x; for example, a stored 2 selects rb_1_5x.
        rgSpeedPlayback.check(
            when (AppInfoHelper.getInt("voice_speed_key", 1)) {
                0 -> R.id.rb_0_5x
                2 -> R.id.rb_1_5x
                3 -> R.id.rb_2x
                else -> R.id.rb_1x
            }
        )

        val btnCancel = findViewById<AppCompatImageButton>(R.id.aibClose)
        btnCancel.clickNoRepeat { dismiss() }
    }

    @SuppressLint("SetTextI18n")
    fun updateSpeedText(atvSpeedPlayback: AppCompatTextView, checkedId: Int) {
        // Set in every matched branch. An unknown id, such as -1 when the group is cleared,
        // returns early and writes nothing.
        val speed: Int
        when (checkedId) {
            R.id.rb_0_5x -> {
                speed = 0
                // The label is the localized str_play_speed prefix, a full-width colon, and the
                // rate.
                atvSpeedPlayback.text = getString2(R.string.str_play_speed) + "：0.5x"
            }
            R.id.rb_1x -> {
                speed = 1
                atvSpeedPlayback.text = getString2(R.string.str_play_speed) + "："+"1.0x"
            }
            R.id.rb_1_5x -> {
                speed = 2
                atvSpeedPlayback.text = getString2(R.string.str_play_speed) + "："+"1.5x"

            }
            R.id.rb_2x -> {
                speed = 3
                atvSpeedPlayback.text = getString2(R.string.str_play_speed) + "："+"2.0x"
            }
            else -> return
        }
        AppInfoHelper.put("voice_speed_key", speed)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_voice_setting_bottom_popup
    }
}

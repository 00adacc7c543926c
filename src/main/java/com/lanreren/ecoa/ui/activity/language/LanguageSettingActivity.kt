/*
 * Lets the user pick a display language from a two-entry list and apply it across the app. The
 * saved index sets both the adapter's starting highlight and selectedLanguage. Tapping a row moves
 * the highlight and updates selectedLanguage. Confirm passes that index to LanguageManager, writes
 * it into the shared user info and, after a delay, closes the other activities and reopens
 * MainActivity.
 */
package com.lanreren.ecoa.ui.activity.language

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.update.NonceProvider
import ext.clickNoRepeat
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.databinding.ActivityLanguageSettingBinding
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.adapter.LanguageSettingAdapter
import com.tencent.mmkv.MMKV
import language.LanguageManager
import app.navigation.startActivityWithBundle

class LanguageSettingActivity : BaseActivity<BaseViewModel, ActivityLanguageSettingBinding>() {

    var languages: MutableList<String> = arrayListOf()
    /**
     * Index into languages, read from the "eCOA" store and 0 when nothing is saved. 0 is
     * Simplified Chinese and 1 English, matching the order the entries are added.
     */
    var selectedLanguage = MMKV.mmkvWithID("eCOA").decodeInt("save_language", 0)
    /**
     * Lazy, so the adapter is built when first attached, after both entries are in the list.
     */
    val languageAdapter by lazy { LanguageSettingAdapter(selectedLanguage, languages) }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .titleBar(mDatabind.toolbarLayout)
            .init()
        mDatabind.toolbarLayout.setNavigationOnClickListener { finish() }
        languages.add(getString2(R.string.language_simp_chinese))
        languages.add(getString2(R.string.language_english))
        mDatabind.languageList.layoutManager = LinearLayoutManager(this)
        mDatabind.languageList.adapter = languageAdapter
        languageAdapter.setOnItemClickListener { _, _, position ->
            languageAdapter.setSelectedPosition(position)
            // Refresh the old row before overwriting selectedLanguage so its highlight clears. For
            // example, moving from 0 to 1 redraws rows 0 and 1.
            languageAdapter.notifyItemChanged(selectedLanguage)
            languageAdapter.notifyItemChanged(position)
            selectedLanguage = position
        }
        mDatabind.confirmButton.clickNoRepeat {
            LanguageManager.getInstance()?.changeLanguage(this, selectedLanguage)
            appViewModel.userInfo.value?.languageType = selectedLanguage
            NonceProvider.setUserInfo(appViewModel.userInfo.value)
            // Setting the same object again re-emits it, so observers see the changed
            // languageType.
            appViewModel.userInfo.value = appViewModel.userInfo.value
            showLoading("")
            // Reopen the main screen on page 2 after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                dismissLoading()
                // Keeps only the newest activity, which then starts MainActivity with Page set to
                // 2.
                ActivityUtils.finishAllActivitiesExceptNewest()
                val bundle = Bundle()
                bundle.putInt("Page", 2)
                startActivityWithBundle(MainActivity::class.java, bundle)
            }, 2000)
        }
    }
}

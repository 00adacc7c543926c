/*
 * Sets up the whole process once. attachBaseContext prepares MMKV storage and the ContextDelegate
 * around the base context. onCreate then stores the instance in the companion and runs
 * initServices, which starts the logging, utility, speech and update libraries, fetches the two
 * app-wide view models, installs crash handling and sets SmartRefreshLayout defaults. The
 * companion's lateinit fields exist only after onCreate has run.
 */
package com.lanreren.ecoa.app

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.blankj.utilcode.util.Utils
import com.iflytek.cloud.SpeechUtility
import com.lanreren.common.base.BaseApp
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.event.AppViewModel
import com.lanreren.ecoa.app.event.EventViewModel
import com.lanreren.ecoa.ui.activity.ErrorActivity
import com.lanreren.ecoa.ui.activity.WelcomeActivity
import com.lanreren.update.update.UpdateAppUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import delegate.ContextDelegate
import log.Logger
import log.LoggerConfig

class App : BaseApp() {

    /**
     * Process-wide handles read through the lazy shortcuts in AppKt; reading any of them before
     * onCreate assigns it throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: App
        lateinit var appViewModelInstance: AppViewModel
        lateinit var eventViewModelInstance: EventViewModel
    }

    override fun attachBaseContext(base: Context?) {
        // MMKV is initialized first so key-value storage is ready before the rest of start-up
        // runs.
        MMKV.initialize(base)
        // The delegate is attached with the raw base before super, and only updated afterwards,
        // because applicationContext is usable only once super.attachBaseContext has run.
        ContextDelegate.delegate()?.attach(base)
        super.attachBaseContext(base)
        ContextDelegate.delegate()?.update(applicationContext)
        MultiDex.install(base)
    }

    /**
     * Depends on instance already being set, since it is passed to several libraries below.
     */
    fun initServices() {
        Logger.init(LoggerConfig())
        // AndroidUtilCode is normally set up by its own manifest provider, which is not merged here.
        Utils.init(instance)
        // A synthesizer can only be made once the speech SDK is set up. LoginActivity.init() does
        // that after a log-in only, so a saved log-in that goes straight to Main needs it here.
        SpeechUtility.createUtility(instance, "appid=YOUR_IFLYTEK_APP_ID")
        UpdateAppUtils.init(instance)
        // Both view models come from the same app-level provider, so every screen that reads them
        // shares one copy.
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        // Crashes restart at WelcomeActivity or show ErrorActivity without details or a restart
        // button, and a crash within 2000 ms of the previous one does not reopen the error screen.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .restartActivity(WelcomeActivity::class.java)
            .errorActivity(ErrorActivity::class.java)
            .apply()
        // 配置智能下拉刷新
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableAutoLoadMore(true)
            layout.setEnableOverScrollBounce(true)
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableOverScrollDrag(false)
            layout.setEnableScrollContentWhenRefreshed(true)
            // The two colour resources give the refresh header and footer their primary colours.
            layout.setPrimaryColorsId(
                R.color.loading_background,
                R.color.bg_color
            )
        }
        // 配置下拉刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        // 配置上拉加载底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the delegate in step with the application context after every configuration
        // change.
        ContextDelegate.delegate()?.update(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // instance is assigned before initServices because that method passes it to the libraries
        // it sets up.
        initServices()
    }
}

/*
 * Shows the crash screen that CustomActivityOnCrash opens after an uncaught exception, and lets
 * the user restart the app using the crash configuration carried in the launching intent.
 */
package com.lanreren.ecoa.ui.activity

import android.os.Bundle

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.setToolbarTitle
import com.lanreren.ecoa.databinding.ActivityErrorBinding

import ext.clickNoRepeat

class ErrorActivity : BaseActivity<BaseViewModel, ActivityErrorBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBar(mDatabind.toolbarLayout)
            navigationBarColor(R.color.white)
            init()
        }
        mDatabind.toolbarLayout.setToolbarTitle("发生错误")
        // If the intent carries no crash configuration, config is null and the retry button does
        // nothing when tapped.
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        mDatabind.retryButton.clickNoRepeat {
            config?.let {
                CustomActivityOnCrash.restartApplication(this@ErrorActivity, it)
            }
        }
    }
}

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
        ImmersionBar.y0(this, false).apply {
            r0(mDatabind.toolbar)
            R(R.color.white)
            J()
        }
        setToolbarTitle(mDatabind.toolbar, "发生错误")
        // The crash config comes from the launching intent and may be null; the restart button
        // then does nothing instead of restarting.
        val config = CustomActivityOnCrash.m(intent)
        mDatabind.abtnRestart.clickNoRepeat {
            config?.let {
                CustomActivityOnCrash.C(this@ErrorActivity, it)
            }
        }
    }
}

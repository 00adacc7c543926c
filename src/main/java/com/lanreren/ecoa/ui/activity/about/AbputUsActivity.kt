/*
 * Shows the about screen with the app version read from AppInfoHelper and two entries that open
 * AgreementWebViewActivity. Its Agreement extra tells that activity which document to load.
 */
package com.lanreren.ecoa.ui.activity.about

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.databinding.ActivityAboutUsBinding
import com.lanreren.ecoa.ui.activity.web.AgreementWebViewActivity

import ext.clickNoRepeat

import app.navigation.startActivityWithBundle

import app.update.AppInfoHelper

class AbputUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.colorPrimary)
            .titleBar(mDatabind.toolbar)
            .init()

        mDatabind.toolbar.setNavigationOnClickListener { finish() }
        // The version comes from the value MainActivity stores at startup; if none is stored, the
        // text reads just "Ver ".
        mDatabind.agreementText.text = "Ver ${AppInfoHelper.getString("version_name") ?: ""}"

        // policyText passes agreement and contactText passes privacy as the Agreement extra.
        mDatabind.policyText.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("Agreement", "agreement")
            startActivityWithBundle(AgreementWebViewActivity::class.java, bundle)
        }

        mDatabind.contactText.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("Agreement", "privacy")
            startActivityWithBundle(AgreementWebViewActivity::class.java, bundle)
        }
    }
}

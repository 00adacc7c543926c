/*
 * Shows the account settings screen with the user's phone formatted by InputUtils. Taps on the
 * data-bound click proxy open ModifySettingActivity (Type 1 for the phone, 2 for the password) or
 * a logout confirmation. A new number arrives through eventViewModel.phoneNumberEvent.
 */
package com.lanreren.ecoa.ui.activity.setting

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showMessageDialog
import com.lanreren.ecoa.databinding.ActivityAccountSettingBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import app.navigation.startActivityWithBundle
import util.InputUtils

/**
 * name：账户设置页面
 */
class AccountSettingActivity : BaseActivity<BaseViewModel, ActivityAccountSettingBinding>() {
    /**
     * All steps run inside one try block, so an exception in any step is only printed and the
     * steps after it are skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            //初始化点击事件
            mDatabind.proxyClick = AccountSettingProxyClick()

            //初始化导航栏
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.background)
                .titleBar(mDatabind.toolbar)
                .init()
            mDatabind.toolbar.setNavigationOnClickListener {
                finish()
            }


            // A number posted by ModifySettingActivity after a successful change rewrites both the
            // label and the cached userInfoData phone, so later reads of appViewModel see it.
            eventViewModel.phoneNumberEvent.observeInActivity(this) {
                mDatabind.logoutText.text = InputUtils.formatPhone(it)
                appViewModel.userInfoData.value?.subjectUser?.phone = it
            }
            val userInfoData = appViewModel.userInfoData.value
            // With no user info or no subject user, an empty string is formatted instead.
            val phone = userInfoData?.subjectUser?.phone ?: ""
            mDatabind.logoutText.text = InputUtils.formatPhone(phone)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //事件点击代理类
    inner class AccountSettingProxyClick {
        /**
         * 修改手机号码
         */
        fun onModifyPhone() {
            // The Type extra picks the mode that ModifySettingActivity reads in initView.
            val bundle = Bundle().apply { putInt("Type", 1) }
            startActivityWithBundle(
                ModifySettingActivity::class.java,
                bundle
            )
        }

        /**
         * 修改密码
         */
        fun onModifyPassword() {
            val bundle = Bundle().apply { putInt("Type", 2) }
            startActivityWithBundle(
                ModifySettingActivity::class.java,
                bundle
            )
        }

        /**
         * 退出登录
         */
        fun onLoginOut() {
            // Only the dialog's positive action posts true on the offline LiveEventBus channel.
            this@AccountSettingActivity.showMessageDialog(
                getString2(R.string.mine_account_setting_exit),
                positiveAction = {
                    LiveEventBus.get<Boolean>("offline").post(true)
                })
        }
    }
}

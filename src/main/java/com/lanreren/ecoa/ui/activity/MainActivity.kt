/*
 * Hosts the main screen, a view pager bound to a bottom navigation bar and opened on the page
 * given in the intent. Its initView closes older activities and installs a double-press back
 * handler. It also shows today's to-do count as a badge and listens for an offline event that
 * resets the session and returns to login. Finally it requests camera, audio and storage
 * permissions and checks for an update.
 */
package com.lanreren.ecoa.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appContext
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.setupViewPager
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.data.model.UserInfo
import com.lanreren.ecoa.data.model.UserInfoData
import com.lanreren.ecoa.databinding.ActivityMainBinding
import com.lanreren.ecoa.ui.activity.login.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import app.update.AppInfoHelper
import app.update.NonceProvider
import app.update.checkForUpdate

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    var lastBackPressTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        // This leaves this activity as the only one on the stack, so pressing back here cannot
        // return to an earlier screen.
        ActivityUtils.finishAllActivitiesExceptNewest()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.colorPrimary)
            .init()

        AppInfoHelper.put("version_name", AppUtils.getAppVersionName())

        // Page 2 is used when the intent has no Page extra. The same index selects both the bar
        // item and the pager item, without a scroll animation.
        val page = intent?.getIntExtra("Page", 2) ?: 2
        val viewPager = mDatabind.viewPager
        viewPager.setupViewPager(this)
        mDatabind.bottomNavigationBar.bindViewPager(viewPager, page)
        viewPager.setCurrentItem(page, false)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A second back press within two seconds closes the app
                val currentTime = System.currentTimeMillis()
                // lastBackPressTime starts at 0, so the first press always shows the toast. With a
                // press at t, a second one at t+1500 ms finishes the activity, while one at t+2500
                // ms shows the toast again and restarts the window.
                if (currentTime - lastBackPressTime > 2000) {
                    showActivityToast(this@MainActivity, getString(R.string.toast_exit_app))
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        })

        eventViewModel.todayTodoNumberEvent.observeInActivity(this) { count ->
            mDatabind.bottomNavigationBar.setNumber(count)
        }

        // On a true offline event the nonce and both user objects are reset before login starts.
        // NEW_TASK is needed because appContext is not an activity, and CLEAR_TASK drops this
        // activity along with the rest of the task.
        LiveEventBus.get("offline", Boolean::class.java).observe(this) { offline ->
            if (offline == true) {
                NonceProvider.clear()
                appViewModel.userInfoData.value = UserInfoData()
                appViewModel.userInfo.value = UserInfo()
                appContext.startActivity(Intent(appContext, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
        }

        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.RECORD_AUDIO)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // When the user chose not to be asked again, only the system permission page
                    // can still grant the permissions, so it is opened directly.
                    if (doNotAskAgain) {
                        showActivityToast(this@MainActivity, getString2(R.string.permission_pc))
                        XXPermissions.startPermissionActivity(appContext, permissions)
                    } else {
                        showActivityToast(this@MainActivity, getString2(R.string.permission_pcq))
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant arrives here with allGranted false and only shows a warning
                    // toast.
                    if (!allGranted) {
                        showActivityToast(this@MainActivity, getString2(R.string.no_permission))
                    }

                }
            })
        checkForUpdate()
    }
}

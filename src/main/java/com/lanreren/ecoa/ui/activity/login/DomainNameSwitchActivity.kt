/*
 * Lets the user pick which base addresses the app uses for its API and its H5 pages, and shows the
 * current choices. UrlSwitchHelper is set as the binding's listener. For each kind of address it
 * offers a preset list dialog and a confirm action for a typed custom value. Both paths write the
 * same AppInfoHelper keys, which initView reads back on the next launch of the screen. API choices
 * also replace the service held by ApiServiceHolder. H5 choices are only stored and displayed.
 */
package com.lanreren.ecoa.ui.activity.login

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.app.network.NetworkApi
import com.lanreren.ecoa.databinding.ActivityDomainNameSwitchBinding
import com.lxj.xpopup.XPopup
import network.ApiServiceHolder
import app.update.AppInfoHelper

/**
 * 域名切换
 */
class DomainNameSwitchActivity :
    BaseActivity<BaseViewModel, ActivityDomainNameSwitchBinding>() {

    /**
     * The two dialogs and the two confirm methods share the keys server_url/server_url_number and
     * web_url/web_url_number. Slot 5 is the custom slot in both lists.
     */
    inner class UrlSwitchHelper {
        fun showServerUrlDialog() {
            // Reopens the dialog with the last saved choice checked. The default of 1 checks the
            // second entry when nothing has been saved yet.
            val position = AppInfoHelper.getInt("server_url_number", 1)
            XPopup.Builder(this@DomainNameSwitchActivity).isDestroyOnDismiss(true).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCenterList(
                    "选择eCOA环境域名",
                    arrayOf(
                        "https://ecoa-api.vendor.example/",
                        "http://demo.ecoa-api.vendor.example/",
                        "http://dev.ecoa-api.vendor.example/",
                        "http://test.ecoa.vendor.example/api/",
                        "http://192.168.1.103:6002/",
                        "自定义"
                    ),
                    null,
                    position ?: 1
                )
                { index, text ->
                    // Position 5 is the custom entry; it is saved from the input field instead
                    if (index != 5) {
                        // The index is stored alongside the text so the next dialog can mark it.
                        // Both keys are written before the service swap, so the stored choice
                        // holds even if building the service fails.
                        AppInfoHelper.put("server_url_number", index)
                        AppInfoHelper.put("server_url", text)
                        mDatabind.domainLabelText.text = text
                        // A new service is built for the chosen base text and handed to
                        // ApiServiceHolder. Without this step the label and saved value would
                        // change but the holder would keep the old service.
                        ApiServiceHolder.setApiService(
                            NetworkApi.instance.getApi(
                                ApiService::class.java, text
                            )
                        )
                    }
                }
                .show()
        }

        /**
         * Backs the custom entry: the user picks slot 5 in the dialog, which saves nothing, then
         * types into domainInput and confirms here.
         */
        fun onServerCustomConfirm() {
            val input = mDatabind.domainInput.text.toString()
            if (!TextUtils.isEmpty(input)) {
                // The URL branch and the IP branch do the same writes, so input passing either
                // RegexUtils check is accepted and stored exactly as typed.
                if (RegexUtils.isURL(input)) {
                    // Saving 5 keeps the custom slot checked the next time showServerUrlDialog
                    // opens.
                    AppInfoHelper.put("server_url_number", 5)
                    AppInfoHelper.put("server_url", input)
                    mDatabind.domainLabelText.text = input
                    ApiServiceHolder.setApiService(
                        NetworkApi.instance.getApi(
                            ApiService::class.java, input
                        )
                    )
                } else if (RegexUtils.isIP(input)) {
                    AppInfoHelper.put("server_url_number", 5)
                    AppInfoHelper.put("server_url", input)
                    mDatabind.domainLabelText.text = input
                    ApiServiceHolder.setApiService(
                        NetworkApi.instance.getApi(
                            ApiService::class.java, input
                        )
                    )
                } else {
                    showActivityToast(this@DomainNameSwitchActivity, "请输入正确的自定义eCOA环境域名")
                }
            } else {
                // Empty input gets the same toast as malformed input, and nothing is written.
                showActivityToast(this@DomainNameSwitchActivity, "请输入正确的自定义eCOA环境域名")
            }
        }

        /**
         * Mirrors showServerUrlDialog for the H5 address, but choosing an entry only stores it and
         * updates hintText. No service is rebuilt.
         */
        fun showWebUrlDialog() {
            val position = AppInfoHelper.getInt("web_url_number", 1)
            XPopup.Builder(this@DomainNameSwitchActivity).isDestroyOnDismiss(true).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCenterList(
                    "选择eCOA-H5环境域名",
                    arrayOf(
                        "https://ecoa-h5.vendor.example/#/", "http://demo.ecoa-h5.vendor.example/#/",
                        "http://dev.ecoa-h5.vendor.example/#/",
                        "http://test.ecoa-h5.vendor.example/#/",
                        "http://192.168.1.7:8848/#/",
                        "自定义"
                    ),
                    null,
                    position ?: 1
                )
                { index, text ->
                    // Position 5 is the custom entry; it is saved from the input field instead
                    if (index != 5) {
                        AppInfoHelper.put("web_url_number", index)
                        AppInfoHelper.put("web_url", text)
                        mDatabind.hintText.text = text
                    }
                }
                .show()
        }

        fun onWebCustomConfirm() {
            // The custom H5 value is read from portInput, not domainInput.
            val input = mDatabind.portInput.text.toString()
            if (!TextUtils.isEmpty(input)) {
                if (RegexUtils.isURL(input)) {
                    AppInfoHelper.put("web_url_number", 5)
                    AppInfoHelper.put("web_url", input)
                    mDatabind.hintText.text = input

                } else if (RegexUtils.isIP(input)) {
                    AppInfoHelper.put("web_url_number", 5)
                    AppInfoHelper.put("web_url", input)
                    mDatabind.hintText.text = input
                } else {
                    showActivityToast(this@DomainNameSwitchActivity, "请输入正确的自定义eCOA-H5环境域名")
                }
            } else {
                showActivityToast(this@DomainNameSwitchActivity, "请输入正确的自定义eCOA-H5环境域名")
            }
        }
    }


    /**
     * Reads back the values the helper stores, so the labels show the last choice even after a
     * restart.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // The helper is an inner class, so it can reach mDatabind and this activity for toasts and
        // dialogs.
        mDatabind.listener = UrlSwitchHelper()
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .titleBar(mDatabind.toolbarLayout).init()
        mDatabind.toolbarLayout.setNavigationOnClickListener { finish() }
        mDatabind.domainLabelText.text = AppInfoHelper.getString("server_url")
        mDatabind.hintText.text = AppInfoHelper.getString("web_url")


    }
}

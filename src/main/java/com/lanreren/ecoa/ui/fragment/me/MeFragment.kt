/*
 * Shows the current user's profile header and a list of settings shortcuts. Name and phone come
 * from the app-wide appViewModel.userInfoData when it is already set; otherwise they are fetched,
 * and the result is written back to that shared value. Each onResume recomputes the cache size and
 * asks whether training content exists, which shows or hides the training card. The update event
 * adds a red dot beside the version text, and the "redDot" bus event shows the message dot, which
 * openMessages hides before it opens the message list. Click handlers are in the inner
 * MeProxyClick class, which is bound to the layout in initView.
 */
package com.lanreren.ecoa.ui.fragment.me

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.navigation.startFragmentActivityIfAlive
import app.navigation.startFragmentActivityWithBundle
import app.update.CacheManager
import app.update.checkForUpdate
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.ext.parseState
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.base.BaseFragment
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showFragmentConfirmDialog
import com.lanreren.ecoa.app.ext.showFragmentToast
import com.lanreren.ecoa.data.model.UserInfoData
import com.lanreren.ecoa.databinding.FragmentMeBinding
import com.lanreren.ecoa.ui.activity.about.AbputUsActivity
import com.lanreren.ecoa.ui.activity.language.LanguageSettingActivity
import com.lanreren.ecoa.ui.activity.message.MessageActivity
import com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.viewmodel.request.RequestMeViewModel
import com.lanreren.ecoa.viewmodel.state.MeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import state.ResultState

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {
    /**
     * The viewModels() delegate scopes this view model to the fragment, so it is not shared with
     * other screens.
     */
    val requestViewModel: RequestMeViewModel by viewModels()

    override fun createObserver() {
        super.createObserver()
        // Both observers are tied to viewLifecycleOwner, so they stop delivering results once the
        // fragment's view is destroyed.
        requestViewModel.userInfoResult.observe(viewLifecycleOwner) { handleUserInfoState(it) }
        requestViewModel.existsResult.observe(viewLifecycleOwner) {
            handleTrainState(it)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        val userInfoData = appViewModel.userInfoData.value
        // The fetch runs when the shared studyName is null or empty, or when initView found no shared
        // data to fill the fields with (another tab may have loaded it since). Otherwise initView has
        // already filled the fields from the shared data.
        if (TextUtils.isEmpty(userInfoData?.studyName) || TextUtils.isEmpty(mViewModel.nickname.get())) {
            requestViewModel.fetchUserInfo()
        }
    }

    private fun handleUserInfoState(resultState: ResultState<UserInfoData?>) {
        parseState(resultState, {
            // 保存到全局 ViewModel 中
            appViewModel.userInfoData.value = it

            // A null result has already cleared the shared data above, but it leaves the name and
            // phone fields showing their old values.
            if (it == null) return@parseState
            mViewModel.nickname.set(it.subjectUser.userName)
            // The phone line joins the localized label and studyName with a full-width colon; for
            // example, a label "Phone" and studyName "S001" give "Phone：S001".
            mViewModel.phone.set("${getString2(R.string.phone)}：${it.studyName}")
        }, {
            showFragmentToast(it.errorMsg)
        })
    }

    private fun handleTrainState(resultState: ResultState<Boolean>) {
        parseState(resultState, {
            // A true result shows the training card, and a false result hides it. Visibility is
            // only written when it would actually change.
            when (it) {
                true -> {
                    if (mDatabind.mcdTrain.visibility == View.GONE)
                        mDatabind.mcdTrain.visibility = View.VISIBLE
                }

                else -> {
                    if (mDatabind.mcdTrain.visibility == View.VISIBLE)
                        mDatabind.mcdTrain.visibility = View.GONE
                }
            }
        }, {
            // A failed check hides the card, the same as a false result.
            if (mDatabind.mcdTrain.visibility == View.VISIBLE)
                mDatabind.mcdTrain.visibility = View.GONE
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = MeProxyClick()
        addLoadingObserve(requestViewModel)

        //设置边距
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // These new params replace the icon's XML layout params: the icon is pinned to the
        // parent's top and end, has wrap-content width and is 48dp high.
        val messageIconParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            SizeUtils.dp2px(48f)
        ).apply {
            topToTop = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            setMargins(0, statusBarHeight, 0, 0)
        }
        mDatabind.messageIcon.layoutParams = messageIconParams

        // The font is loaded from assets every time the view is created.
        val typeface = Typeface.createFromAsset(context?.assets, "fonts/D-DIN-Bold.otf")
        mDatabind.pendingText.typeface = typeface

        // Filling the fields here lets lazyLoadData skip the fetch, because it checks whether
        // nickname is empty.
        val userInfoData = appViewModel.userInfoData.value
        if (userInfoData!=null){
            mViewModel.nickname.set(userInfoData.subjectUser.userName)
            mViewModel.phone.set("${getString2(R.string.phone)}：${userInfoData.studyName}")
        }

        // This flag is captured by the observer and starts as false each time the view is built.
        // Repeated values are ignored, so a first false event leaves the version text unchanged.
        var isUpdate = false
        eventViewModel.updateEvent.observeInFragment(this) {
            if (it == isUpdate) return@observeInFragment
            isUpdate = it
            updateUpdateIndicator(isUpdate)
        }

        // A true value on the "redDot" key shows the message dot, and a false value hides it.
        LiveEventBus.get("redDot", Boolean::class.java).observe(viewLifecycleOwner) {
            setRedDotVisible(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both values are refreshed on every resume, so returning from another screen shows the
        // current cache size and training state.
        mViewModel.cacheSize.set(CacheManager.getTotalCacheSize(requireActivity()))
        requestViewModel.fetchExists()
    }

    private fun updateUpdateIndicator(isUpdate: Boolean) {
        if (isUpdate) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.app_ic_red_dot)
            // When an update is pending, the dot is drawn at the end of the version text with a
            // 4dp gap. Without an update, both the drawable and the padding are removed.
            mDatabind.versionText.compoundDrawablePadding = SizeUtils.dp2px(4f)
            mDatabind.versionText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            mDatabind.versionText.compoundDrawablePadding = 0
            mDatabind.versionText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun setRedDotVisible(visible: Boolean) {
        mDatabind.aivRedDot.apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * 这里是事件监听类
     */
    inner class MeProxyClick {


        /** 打开训练指南*/
        fun openTrainingManual() {
            val bundle = Bundle()
            bundle.putString("FormType", "training-manual")
            bundle.putInt("SubjectVisitType", 1)
            startFragmentActivityWithBundle(StartFillInActivity::class.java, bundle)
        }

        // 隐藏红点并打开消息列表
        fun openMessages() {
            val aivRedDot = mDatabind.aivRedDot
            // Only the view is hidden here; nothing is posted to the "redDot" bus, so a later bus
            // event can show the dot again.
            if (aivRedDot.visibility == View.VISIBLE) {
                aivRedDot.visibility = View.GONE
            }
                startFragmentActivityIfAlive(
                    MessageActivity::class.java
                )
        }

        //        跳转到账号设置界面
        fun openAccountSettings() {
            startFragmentActivityIfAlive(
                AccountSettingActivity::class.java
            )
        }


        //        检查版本更新
        fun openSupportDialog() {
            checkForUpdate(true)
        }

        //        跳转到语言设置
        fun openLanguageSettings() {
            startFragmentActivityIfAlive(
                LanguageSettingActivity::class.java
            )
        }


        //清理缓存
        fun clearingCache() {
            // The cache is cleared only after the user confirms. The size is then re-read on the
            // main thread 300 ms later, and the delay gives clearAllCache time to take effect
            // before the shown size is updated.
            this@MeFragment.showFragmentConfirmDialog(
                message = getString2(R.string.clear_cache_confirm),
                positiveButtonText = getString2(R.string.clear_cache_confirm_button),
                positiveAction = {
                CacheManager.clearAllCache(mActivity)
                Handler(Looper.getMainLooper()).postDelayed({
                    mViewModel.cacheSize.set(CacheManager.getTotalCacheSize(requireActivity()))
                }, 300)
            }
            )
        }


        //  关于我们
        fun openAboutUs() {
            startFragmentActivityIfAlive(
                AbputUsActivity::class.java
            )
        }
    }
}

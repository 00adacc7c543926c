/*
 * Robolectric tests of the Me tab and the screens it opens: the fragment's user, training, cache
 * and entry views, paged messages, changing the phone by SMS code, changing the password, logging
 * out, and choosing a language. Each test logs in through the StubBackend rule first and reads
 * server-side results from backend.server. The helpers nextStarted, confirmPopup, loadUserInfo and
 * OfflineWatch come from the same package. nextStarted consumes the queue of started activities as
 * it goes, so each expected screen is taken in the order it was launched.
 */
package com.lanreren.ecoa.ui.me

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.update.AppInfoHelper
import app.update.NonceProvider
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.databinding.ActivityModifyBindingImpl
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.about.AbputUsActivity
import com.lanreren.ecoa.ui.activity.language.LanguageSettingActivity
import com.lanreren.ecoa.ui.activity.message.MessageActivity
import com.lanreren.ecoa.ui.activity.setting.AccountSettingActivity
import com.lanreren.ecoa.ui.activity.setting.ModifySettingActivity
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.ui.adapter.MessageAdapter
import com.lanreren.ecoa.ui.fragment.me.MeFragment
import com.lanreren.ecoa.viewmodel.request.RequestMessageViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StubBackend
import testing.settle
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = backend.logIn()

    @Test
    fun meShowsTheUserTrainingCardCacheAndEntries() {
        // 2048 bytes written to the cache dir make the cache size read "2.00KB", and clearing the
        // cache must delete this file.
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { writeBytes(ByteArray(2048)) }
        // "Page" 1 opens MainActivity on the Me tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("Page", 1)).setup().get()
        val b = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().mDatabind
        // The nickname "S001" and a visible training card show that both the user info and the
        // training data have loaded.
        settle { b.pendingText.text.toString() == "S001" && b.mcdTrain.visibility == View.VISIBLE }
        assertEquals(getString2(R.string.phone) + "：Sleep Quality Study", b.signText.text.toString())
        assertEquals("2.00KB", b.levelText.text.toString())

        b.completedText.performClick()
        val training = nextStarted(StartFillInActivity::class.java)
        // The training entry opens StartFillInActivity with FormType "training-manual" and
        // SubjectVisitType 1.
        assertEquals("training-manual", training.getStringExtra("FormType"))
        assertEquals(1, training.getIntExtra("SubjectVisitType", 0))
        // Each entry view must start its own screen. nextStarted skips other launches, such as the
        // update screen.
        listOf(b.messageIcon to MessageActivity::class.java, b.idText to AccountSettingActivity::class.java,
            b.orderCountText to LanguageSettingActivity::class.java, b.nameText to AbputUsActivity::class.java
        ).forEach { (view, screen) -> view.performClick(); nextStarted(screen) }

        b.logoutText.performClick()
        // The assertion only waits until versionText has a drawable at the end position (index 2
        // of compoundDrawables).
        settle { b.versionText.compoundDrawables[2] != null }

        // Clearing the cache needs the popup's confirm. After that, the size shows "0B" and the
        // junk file is gone.
        b.balanceText.performClick()
        confirmPopup(main)
        settle { b.levelText.text.toString() == "0B" }
        assertFalse(junk.exists())
    }

    @Test
    fun messagesArePagedTwentyAtATime() {
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val adapter = activity.mDatabind.recyclerView.adapter as MessageAdapter
        val refresh = activity.mDatabind.refreshLayout
        // The first page holds 20 messages, and the refresh state must return to None before more
        // can load.
        settle { adapter.data.size == 20 && refresh.state == RefreshState.None }
        // Pages of 20 raise the count to 40, then a short page of 5 brings it to 45.
        for (expected in listOf(40, 45)) {
            assertTrue(refresh.autoLoadMore())
            settle { adapter.data.size == expected && refresh.state == RefreshState.None }
        }
        // After the short page, load-more is refused, so autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore())
        val vm = ViewModelProvider(activity)[RequestMessageViewModel::class.java]
        val shown = vm.messages.value
        // The view model is asked directly for page 4, which is past the end. The wait is for a
        // new LiveData value (a reference change).
        vm.loadMessageList(4, 20) // a page past the end
        settle { vm.messages.value !== shown }
        // The empty page leaves the 45 messages already shown in place.
        assertEquals(45, adapter.data.size)
        // A holder is bound by hand, so the date text can be read without laying out the list.
        val holder = adapter.createViewHolder(activity.mDatabind.recyclerView, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The first message shows a relative age ("1" followed by hours_time), while item 30 uses
        // the "MM-dd HH:mm" pattern.
        assertEquals("1" + getString2(R.string.hours_time), holder.getView<android.widget.TextView>(R.id.tvSendDate).text)
        adapter.bindViewHolder(holder, 30)
        assertTrue(holder.getView<android.widget.TextView>(R.id.tvSendDate).text.matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")))
    }

    @Test
    fun changePhoneWithSmsCodeAndSeeItMasked() {
        // This fills the shared userInfoData, which the account screen reads for the phone number.
        loadUserInfo()
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        // The phone is masked as its first three digits, four stars, and its last four digits.
        assertEquals("138****8000", account.mDatabind.logoutText.text.toString())
        account.mDatabind.changePasswordText.performClick()
        val modify = Robolectric.buildActivity(ModifySettingActivity::class.java, nextStarted(ModifySettingActivity::class.java)).setup().get()
        val b = modify.mDatabind as ActivityModifyBindingImpl
        // In this mode, newPasswordEditText holds the new phone number.
        b.newPasswordEditText.setText("13900139000")
        b.cdtCode.performClick()
        // The code button's text leaving common_get_code shows that the code request went out and
        // the countdown began.
        settle { b.cdtCode.text.toString() != getString2(R.string.common_get_code) }
        // The stub server gives back the SMS code it issued for this number, so the test can enter
        // it.
        b.codeEditText.setText(backend.server.lastSmsCode("13900139000"))
        b.shadowLayout.performClick()
        settle { modify.isFinishing }
        assertEquals("13900139000", backend.server.subjectPhone)
        // The account screen shows the new masked number without being reopened.
        assertEquals("139****9000", account.mDatabind.logoutText.text.toString())
    }

    @Test
    fun changePasswordThenLogInAgainAndLogOut() {
        // The watcher is registered before any action, so it can catch the "offline" post the
        // password change makes.
        val offline = OfflineWatch()
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        account.mDatabind.loginText.performClick()
        val modify = Robolectric.buildActivity(ModifySettingActivity::class.java, nextStarted(ModifySettingActivity::class.java)).setup().get()
        val b = modify.mDatabind as ActivityModifyBindingImpl
        // accountEditText holds the old password in this mode.
        b.accountEditText.setText("Ecoa@1234")
        b.passwordEditText.setText("Newpass123")
        b.confirmPasswordEditText.setText("Newpass123")
        b.shadowLayout.performClick()
        settle { offline.posted }
        val change = backend.server.passwordChanges.single()
        // The server received a non-empty old password and a new one that differs from it.
        assertTrue(change.oldPwd!!.isNotEmpty() && change.newPwd != change.oldPwd)

        offline.posted = false
        // The logout button only opens a confirm popup, so nothing is posted until confirm is
        // pressed.
        account.mDatabind.shadowLayout.performClick()
        assertFalse(offline.posted)
        confirmPopup(account)
        assertTrue(offline.posted)
        // The observer was added with observeForever, so it is removed here.
        offline.stop()
    }

    @Test
    fun languageSettingSavesEnglishKeepsTheUserAndReturnsToMain() {
        // A stored user with token "t1" is set up, so the test can check that changing the
        // language keeps it.
        NonceProvider.setUserInfo(com.lanreren.ecoa.data.model.UserInfo(accessToken = "t1"))
        appViewModel.userInfo.value = NonceProvider.getUserInfo()
        val activity = Robolectric.buildActivity(LanguageSettingActivity::class.java).setup().get()
        settle()
        // Position 1 of the language list is the English entry this test expects to save.
        activity.mDatabind.languageList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.mDatabind.confirmButton.performClick()
        // Fake time is moved 2100 ms ahead, so the delayed steps after confirming can run.
        settle(2100)
        assertEquals(1, AppInfoHelper.getInt("save_language", 0))
        assertEquals("t1", NonceProvider.getUserInfo()!!.accessToken)
        assertEquals(1, NonceProvider.getUserInfo()!!.languageType)
        // After the change, MainActivity is opened on "Page" 2, the today tab.
        assertEquals(2, nextStarted(MainActivity::class.java).getIntExtra("Page", 0))
    }
}

/*
 * Shows toasts and dialogs for the app's activities and fragments. Every toast goes through
 * ToastUtils with the same centered gravity, toast_bg and toast_text colors and text size 14. The
 * getColor and getString2 helpers read resources from appContext instead of a passed-in context.
 * The dialogs build XPopup popups on the adapter_show_message layout with a black shadow and
 * destroy-on-dismiss, and forward the caller's lambdas as the confirm and cancel listeners.
 */
package com.lanreren.ecoa.app.ext

import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appContext
import com.lanreren.ecoa.app.weight.VoiceSettingBottomPopup
import com.lxj.xpopup.XPopup

/**
 * 此处放全局的一些 扩展函数
 */

fun showActivityToast(activity: AppCompatActivity, message: String?) {
    // A null message shows nothing; colors are resolved through getColor from appContext.
    message?.let {
        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)//设置居中
            .setBgColor(getColor(R.color.toast_bg))
            .setTextColor(getColor(R.color.toast_text))
            .setTextSize(14)
            .show(it)
    }
}

fun Fragment.showFragmentToast(message: String?) {
    // Nothing is shown when the fragment is not attached to an activity or the message is null;
    // here the colors resolve against that activity.
    this.activity?.let {
        if (message != null) {
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)//设置居中
                .setBgColor(ContextCompat.getColor(it, R.color.toast_bg))
                .setTextColor(ContextCompat.getColor(it, R.color.toast_text))
                .setTextSize(14)
                .show(message)
        }
    }
}

/**
 * Inside an Activity the member Context.getColor would take precedence over this top-level
 * function, which is why the activity extensions below call it by its full package name.
 */
fun getColor(id: Int): Int {
    return ContextCompat.getColor(appContext, id)
}

/**
 * 显示输入弹窗
 *
 * @param title 标题
 * @param message 提示信息
 * @param inputContent 输入内容，默认为空
 * @param hint 输入框提示，默认为空
 * @param positiveButtonText 确认按钮文本
 * @param positiveAction 确认按钮点击回调
 * @param negativeButtonText 取消按钮文本
 * @param negativeAction 取消按钮回调
 */
fun AppCompatActivity.showInputDialog(
    title: CharSequence = "",
    message: CharSequence = "",
    inputContent: CharSequence = "",
    hint: CharSequence = "",
    positiveButtonText: String = getString2(R.string.sure),
    positiveAction: (String) -> Unit = {},
    negativeButtonText: String = getString2(R.string.cancel),
    negativeAction: () -> Unit = {}
) {
    // The confirm lambda is wrapped so it receives the entered text, while the cancel lambda takes
    // no argument.
    val bottomPopupView = XPopup.Builder(this)
        .shadowBgColor(com.lanreren.ecoa.app.ext.getColor(R.color.black))
        .isDestroyOnDismiss(true)
        .asInputConfirm(title,
            message,
            inputContent,
            hint,
            { positiveAction(it) },
            { negativeAction() },
            R.layout.adapter_show_message)
    // The extra wiring runs after the popup is built and before show(), so the listener is in
    // place when the dialog appears.
    bottomPopupView?.apply {
        val etInput = findViewById<AppCompatEditText>(R.id.et_input)
        // Only this dialog makes the toggle visible. showMessageDialog uses the same layout without this
        // step.
        findViewById<AppCompatCheckBox>(R.id.acbPasswordVisivily).apply {
            visibility = View.VISIBLE
            // 切换输入框的明文/密文显示
            setOnCheckedChangeListener { _, isChecked ->
                etInput.inputType = if (isChecked) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Moves the cursor to the end of the current text after the input type has
                // changed.
                etInput.setSelection(etInput.text.toString().length)
            }
        }
    }
    bottomPopupView.show()
}

/**
 * 显示对话框
 *
 * @param title 标题
 * @param message 提示信息
 * @param positiveButtonText 确认按钮文本
 * @param positiveAction 确认按钮点击回调
 * @param negativeButtonText 取消按钮文本
 * @param negativeAction 取消按钮回调
 */
fun AppCompatActivity.showMessageDialog(
    title: CharSequence = "",
    message: CharSequence = "",
    positiveButtonText: String = getString2(R.string.sure),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = getString2(R.string.cancel),
    negativeAction: () -> Unit = {}
) {
    // asConfirm takes the cancel text before the confirm text. The flag after the listeners is
    // true when negativeButtonText is empty, so passing "" yields a dialog without a cancel
    // button.
    XPopup.Builder(this)
        .shadowBgColor(com.lanreren.ecoa.app.ext.getColor(R.color.black))
        .isDestroyOnDismiss(true)
        .asConfirm(
            title,
            message,
        negativeButtonText,
    positiveButtonText,
    { positiveAction() },
    { negativeAction() },
        TextUtils.isEmpty(negativeButtonText),
    R.layout.adapter_show_message
        )
        .show()
}

/**
 * 显示对话框
 *
 * @param title 标题
 * @param message 提示信息
 * @param positiveButtonText 确认按钮文本
 * @param positiveAction 确认按钮点击回调
 * @param negativeButtonText 取消按钮文本
 * @param negativeAction 取消按钮回调
 */
fun Fragment.showFragmentConfirmDialog(
    title: CharSequence = "",
    message: CharSequence = "",
    positiveButtonText: String = getString2(R.string.sure),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = getString2(R.string.cancel),
    negativeAction: () -> Unit = {}
) {
    // Shows nothing when the fragment is detached. Where showMessageDialog passes its empty-text
    // check, this passes false, so the cancel button is kept. getColor is unqualified here because
    // Fragment has no getColor member.
    this.activity?.let {
        XPopup.Builder(it)
            .shadowBgColor(getColor(R.color.black))
            .isDestroyOnDismiss(true)
            .asConfirm(
                title,
                message,
                negativeButtonText,
                positiveButtonText,
                { positiveAction() },
                { negativeAction() },
                false,
                R.layout.adapter_show_message
            )
            .show()
    }
}

/**
 * The popup is built with this activity as its context and, unlike the dialogs above, sets no
 * shadow color.
 */
fun AppCompatActivity.showVoiceSettingPopup() {
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asCustom(VoiceSettingBottomPopup(this))
        .show()
}


/**
 * A null message is passed on as an empty string instead.
 */
fun showToast(message: String?) {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)//设置居中
        .setBgColor(getColor(R.color.toast_bg))
        .setTextColor(getColor(R.color.toast_text))
        .setTextSize(14)
        .show(message ?: "")
    }

/**
 * 字符串获取
 */
fun getString2(string: Int): String {
    // Resolves against appContext, so it needs no Activity or Fragment receiver.
    return appContext.getString(string)
}

/**
 * The message here is a string resource id, not text, so it goes through show(Int) instead of show(CharSequence).
 */
fun showToastResource(activity: AppCompatActivity, message: Int) {
    ToastUtils.make()
        .setGravity(Gravity.CENTER, 0, 0)//设置居中
        .setBgColor(getColor(R.color.toast_bg))
        .setTextColor(getColor(R.color.toast_text))
        .setTextSize(14)
        .show(message)
}

/*
 * Shows a bottom sheet for typing a comment. Submitting with empty trimmed text shows a toast and
 * keeps the sheet open; otherwise isSubmit is set and the sheet dismisses. isSubmit lets whoever
 * handles dismissal tell a submit from other ways of closing.
 */
package com.lanreren.ecoa.app.weight

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showToast
import com.lxj.xpopup.core.BottomPopupView
import ext.clickNoRepeat

class EditTextBottomPopup(context: Context) : BottomPopupView(context) {
    private var commentInput: AppCompatEditText? = null
    /**
     * Once set to true it is never reset here, so a reused instance keeps reporting a submit.
     */
    var isSubmit = false

    override fun onCreate() {
        super.onCreate()
        commentInput = findViewById(R.id.et_comment)
        val submitBtn = findViewById<View>(R.id.atvRemarkSubmit)
        submitBtn.clickNoRepeat {
            // The getter trims, so input of only spaces counts as empty and is rejected.
            if (TextUtils.isEmpty(comment)) {
                showToast(getString2(R.string.comment_cannot_be_empty))
            } else {
                isSubmit = true
                dismiss()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_bottom_comment


    /**
     * The getter is null before onCreate finds the input. The setter turns null into "" and moves
     * the cursor to the end, and it does nothing before onCreate.
     */
    var comment: String?
        get() = commentInput?.text?.toString()?.trim()
        set(comment) {
            val text = comment ?: ""
            commentInput?.setText(text)
            commentInput?.setSelection(text.length)
        }
}

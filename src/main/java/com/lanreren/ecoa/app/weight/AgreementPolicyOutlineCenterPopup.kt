/*
 * Shows a centered consent popup whose text joins a title, two bracketed links and a trailing tip.
 * Each link opens AgreementWebViewActivity with an "Agreement" extra of "agreement" or "privacy".
 * The agree button forwards to the listener, and tapping the tip text swaps this popup for
 * AgreementPolicyTipCenterPopup. That second popup's agree goes back to this popup's listener, and
 * its disagree closes every activity. Because each callback goes through the nullable listener,
 * setListener has to be called before the user taps for anything to happen.
 */
package com.lanreren.ecoa.app.weight

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getColor
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.ui.activity.web.AgreementWebViewActivity
import com.lihang.ShadowLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import ext.clickNoRepeat

class AgreementPolicyOutlineCenterPopup(context: Context) : CenterPopupView(context) {
    private var agreementText: AppCompatTextView? = null
    private var agreeLayout: ShadowLayout? = null
    private var tipTextView: AppCompatTextView? = null
    /**
     * Stays null until setListener is called; until then the agree button and the tip popup's
     * agree do nothing.
     */
    private var listener: AgreementPolicyOutlineListener? = null

    interface AgreementPolicyOutlineListener {
        fun onAgree()
    }

    override fun onCreate() {
        super.onCreate()
        agreementText = findViewById(R.id.tv_agreement)
        // SpanUtils applies setClickSpan and setBackgroundColor to the segment appended just
        // before them, so only the two bracketed titles are clickable and shaded.
        SpanUtils.with(agreementText)
            .append(getString2(R.string.agreement_title))
            .append("《${getString2(R.string.agreement_user_agreement)}》").setClickSpan(getColor(R.color.colorBlue), false) {
                openAgreement()
            }.setBackgroundColor(getColor(R.color.colorTextBlack))
            .append(getString2(R.string.agreement_and))
            .append("《${getString2(R.string.agreement_privacy)}》").setClickSpan(getColor(R.color.colorBlue), false) {
                openPrivacy()
            }.setBackgroundColor(getColor(R.color.colorTextBlack))
            .append(getString2(R.string.agreement_privacy_tip))
            .create()
        // A transparent highlight keeps a tapped link from being painted with the default
        // selection highlight.
        agreementText?.highlightColor = Color.TRANSPARENT
        agreeLayout = findViewById(R.id.btn_agree)
        tipTextView = findViewById(R.id.tv_agree_tip)
        // This popup is not dismissed here, so it stays open unless the listener closes it.
        agreeLayout?.clickNoRepeat {
            listener?.onAgree()
        }
        tipTextView?.clickNoRepeat {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(AgreementPolicyTipCenterPopup(context).apply {
                    setListener(object : AgreementPolicyTipCenterPopup.AgreementPolicyTipListener {
                        override fun onAgree() {
                            // The qualifier points at this popup's listener, not the listener
                            // field of the tip popup being configured inside apply.
                            this@AgreementPolicyOutlineCenterPopup.listener?.onAgree()
                        }

                        override fun onDisagree() {
                            // Disagreeing in the second step closes all activities instead of
                            // returning to this popup.
                            ActivityUtils.finishAllActivities()
                        }
                    })
                })
                .show()
            // Runs right after show(), so the tip popup replaces this one on screen.
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_agreement_policy_peek

    fun setListener(listener: AgreementPolicyOutlineListener) {
        this.listener = listener
    }

    private fun openAgreement() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "agreement")
        ActivityUtils.startActivity(intent)
    }

    private fun openPrivacy() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "privacy")
        ActivityUtils.startActivity(intent)
    }
}

package com.lanreren.ecoa.app.weight

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.a_2
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getColor
import com.lanreren.ecoa.app.ext.getString
import com.lanreren.ecoa.ui.activity.web.AgreementWebViewActivity
import com.lihang.ShadowLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import ext.setDebounceClick

/**
 * Agreement summary popup. Both agreeing here and agreeing in the AgreementPolicyTipCenterPopup
 * opened from the tip text go to the same listener.
 */
class AgreementPolicyOutlineCenterPopup(context: Context) : CenterPopupView(context) {
    private var agreementText: AppCompatTextView? = null
    private var agreeLayout: ShadowLayout? = null
    private var tipTextView: AppCompatTextView? = null
    /**
     * Stays null until setListener is called, and until then every agree tap is ignored.
     */
    private var listener: AgreementPolicyOutlineListener? = null

    interface AgreementPolicyOutlineListener {
        fun onAgree()
    }

    override fun B() {
        super.B()
        agreementText = findViewById(R.id.tv_agreement)
        // The two bracketed document names get colorBlue plus a lambda that opens that document,
        // and the text after each switches back to colorTextBlack. The wording is duplicated in
        // AgreementPolicyTipCenterPopup, so edit both together.
        SpanUtils.n(agreementText)
            .a(getString(R.string.agreement_title))
            .a("《${getString(R.string.agreement_user_agreement)}》").g(getColor(R.color.colorBlue), false) {
                openAgreement()
            }.e(getColor(R.color.colorTextBlack))
            .a(getString(R.string.agreement_and))
            .a("《${getString(R.string.agreement_privacy)}》").g(getColor(R.color.colorBlue), false) {
                openPrivacy()
            }.e(getColor(R.color.colorTextBlack))
            .a(getString(R.string.agreement_privacy_tip))
            .d()
        // A transparent highlight stops a pressed link in the text from showing a coloured
        // background.
        agreementText?.highlightColor = Color.TRANSPARENT
        agreeLayout = findViewById(R.id.btn_agree)
        tipTextView = findViewById(R.id.tv_agree_tip)
        // This handler only notifies the listener. What happens after agreeing is left to the
        // caller.
        agreeLayout?.setDebounceClick {
            listener?.onAgree()
        }
        tipTextView?.setDebounceClick {
            // The tip popup gets its own listener whose onAgree forwards here, so agreeing in
            // either popup has the same effect.
            XPopup.Builder(context)
                .p(PopupAnimation.ScaleAlphaFromCenter)
                .d(AgreementPolicyTipCenterPopup(context).apply {
                    setListener(object : AgreementPolicyTipCenterPopup.AgreementPolicyTipListener {
                        override fun onAgree() {
                            // The label makes this refer to the outline popup's listener, not the
                            // tip popup that apply has as its receiver.
                            this@AgreementPolicyOutlineCenterPopup.listener?.onAgree()
                        }

                        override fun onDisagree() {
                            a_2.b()
                        }
                    })
                })
                .H()
            n()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_agreement_policy_peek

    fun setListener(listener: AgreementPolicyOutlineListener) {
        this.listener = listener
    }

    private fun openAgreement() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        // Both popups use the "Agreement" extra with the values "agreement" or "privacy"; keep
        // them in step with each other.
        intent.putExtra("Agreement", "agreement")
        a_2.j(intent)
    }

    private fun openPrivacy() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "privacy")
        a_2.j(intent)
    }
}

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
import com.lxj.xpopup.core.CenterPopupView
import ext.setDebounceClick

/**
 * Second-step popup with agree and disagree buttons. Each button notifies the listener first and
 * then calls n().
 */
class AgreementPolicyTipCenterPopup(context: Context) : CenterPopupView(context) {
    private var agreementText: AppCompatTextView? = null
    private var disagreeLayout: ShadowLayout? = null
    private var agreeLayout: ShadowLayout? = null
    /**
     * Stays null until setListener is called, and until then the buttons only call n().
     */
    private var listener: AgreementPolicyTipListener? = null

    interface AgreementPolicyTipListener {
        fun onAgree()
        fun onDisagree()
    }

    /**
     * Same span wording and colours as AgreementPolicyOutlineCenterPopup, so edit both together.
     */
    override fun B() {
        super.B()
        agreementText = findViewById(R.id.tv_agreement)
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
        disagreeLayout = findViewById(R.id.btn_disagree)
        agreeLayout = findViewById(R.id.btn_agree)
        disagreeLayout?.setDebounceClick {
            // The listener runs before n() in both handlers; keep that order.
            listener?.onDisagree()
            n()
        }
        agreeLayout?.setDebounceClick {
            listener?.onAgree()
            n()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_agreement_policy_tip

    fun setListener(listener: AgreementPolicyTipListener) {
        this.listener = listener
    }

    private fun openAgreement() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "agreement")
        a_2.j(intent)
    }

    private fun openPrivacy() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "privacy")
        a_2.j(intent)
    }
}

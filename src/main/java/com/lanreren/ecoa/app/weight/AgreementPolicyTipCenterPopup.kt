/*
 * Builds the second consent popup with the same linked title text as the outline popup, plus
 * separate disagree and agree buttons. Both buttons report to an AgreementPolicyTipListener, and
 * the links open AgreementWebViewActivity with the "Agreement" extra set to "agreement" or
 * "privacy". The outline popup creates this one and sets its listener before showing it.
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
import com.lxj.xpopup.core.CenterPopupView
import ext.clickNoRepeat

/**
 * Second-step popup with agree and disagree buttons. Each button notifies the listener first and
 * then calls dismiss().
 */
class AgreementPolicyTipCenterPopup(context: Context) : CenterPopupView(context) {
    private var agreementText: AppCompatTextView? = null
    private var disagreeLayout: ShadowLayout? = null
    private var agreeLayout: ShadowLayout? = null
    /**
     * Stays null until setListener is called, and until then the buttons only call dismiss().
     */
    private var listener: AgreementPolicyTipListener? = null

    interface AgreementPolicyTipListener {
        fun onAgree()
        fun onDisagree()
    }

    override fun onCreate() {
        super.onCreate()
        agreementText = findViewById(R.id.tv_agreement)
        // Each setClickSpan and setBackgroundColor call applies to the bracketed segment appended
        // just before it, so the plain title, connector and tip text stay unclickable.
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
        // A transparent highlight stops a tapped link from flashing the default highlight color.
        agreementText?.highlightColor = Color.TRANSPARENT
        disagreeLayout = findViewById(R.id.btn_disagree)
        agreeLayout = findViewById(R.id.btn_agree)
        // Disagree only reports to the listener here; any further action, such as closing
        // activities, is left to the listener.
        disagreeLayout?.clickNoRepeat {
            // The listener runs before dismiss() in both handlers; keep that order.
            listener?.onDisagree()
            dismiss()
        }
        agreeLayout?.clickNoRepeat {
            listener?.onAgree()
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_agreement_policy_tip

    fun setListener(listener: AgreementPolicyTipListener) {
        this.listener = listener
    }

    private fun openAgreement() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "agreement")
        // The "agreement" value here and "privacy" below tell the web activity which document to
        // load.
        ActivityUtils.startActivity(intent)
    }

    private fun openPrivacy() {
        val intent = Intent(context, AgreementWebViewActivity::class.java)
        intent.putExtra("Agreement", "privacy")
        ActivityUtils.startActivity(intent)
    }
}

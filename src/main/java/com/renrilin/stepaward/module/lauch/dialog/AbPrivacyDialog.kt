/*
 * Template for the privacy dialog. Subclasses give the layout, the link colour and the spanned
 * agreement text, and onCreate fills the layout's privacy_* views and wires the two buttons.
 * Either button dismisses the dialog and then reports true or false to the listener. The span
 * helpers let a subclass build links that open the policy or agreement pages through the shared
 * Navigator.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.renrilin.stepaward.R

import unnamed.ServiceLocator

/**
 * 隐私政策弹窗基类：标题、带链接的协议内容、说明和同意/不同意按钮
 */
abstract class AbPrivacyDialog(context: Context) : Dialog(context) {

    /**
     * Optional: with no listener set, a button only closes the dialog.
     */
    private var onResultListener: ((Boolean) -> Unit)? = null

    abstract fun getLayoutId(): Int

    /**
     * Receives the TextView that will show the text, for builders that need it, and the colour
     * from getTextColor.
     */
    abstract fun buildAgreementText(agreementTV: TextView, textColor: Int): CharSequence

    abstract fun getTextColor(): Int

    open fun getTitle(): String = ""

    open fun getMessage(): String = ""

    open fun getConfirmText(): String = ""

    fun setOnResultListener(listener: (Boolean) -> Unit) {
        onResultListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Back presses and outside taps can't close it, so the user must press one of the two
        // buttons.
        setCancelable(false)
        findViewById<TextView>(R.id.privacy_title).text = getTitle()
        val agreementTV = findViewById<TextView>(R.id.privacy_content)
        agreementTV.text = buildAgreementText(agreementTV, getTextColor())
        // Without this movement method, the ClickableSpans in the text would not react to taps.
        agreementTV.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.privacy_message).text = getMessage()
        val agreeView = findViewById<TextView>(R.id.privacy_agree)
        // An empty confirm text keeps the layout's own label.
        if (getConfirmText().isNotEmpty()) agreeView.text = getConfirmText()
        agreeView.setOnClickListener { reportResult(true) }
        findViewById<View>(R.id.privacy_disagree).setOnClickListener { reportResult(false) }
    }

    private fun reportResult(agreed: Boolean) {
        // The dialog is gone before the listener runs.
        dismiss()
        onResultListener?.invoke(agreed)
    }

    fun openPrivacyPolicy() {
        ServiceLocator.getInstance().navigator.openPrivacy(context)
    }

    fun openUserAgreement() {
        ServiceLocator.getInstance().navigator.openUserAgreement(context)
    }

    /** A link in the given colour, without underline, that opens the privacy policy. */
    fun privacyPolicyClickSpan(textColor: Int): ClickableSpan = linkSpan(textColor) { openPrivacyPolicy() }

    /** A link in the given colour, without underline, that opens the user agreement. */
    fun userAgreementClickSpan(textColor: Int): ClickableSpan = linkSpan(textColor) { openUserAgreement() }

    private fun linkSpan(textColor: Int, open: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = open()

        override fun updateDrawState(ds: TextPaint) {
            // The super call applies the default link colour and underline, which the next two
            // lines replace.
            super.updateDrawState(ds)
            ds.color = textColor
            ds.isUnderlineText = false
        }
    }
}

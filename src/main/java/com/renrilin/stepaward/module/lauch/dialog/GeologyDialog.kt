/*
 * A privacy dialog with the shared title and an agreement text built from string resources. The
 * text runs: an intro naming the app, the privacy-policy link, a joining text, the user-agreement
 * link and a closing part. Links use the geology_link colour and the dialog uses dialog_geology,
 * while GuiGangDialog reuses these texts with its own layout and colour.
 */
package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.widget.TextView
import com.renrilin.stepaward.R
import com.blankj.utilcode.util.SpanUtils

open class GeologyDialog(context: Context) : AbPrivacyDialog(context) {
    override fun getTitle(): String {
        return context.getString(R.string.privacy_dialog_title)
    }

    override fun buildAgreementText(agreementTV: TextView, textColor: Int): CharSequence {
        return SpanUtils.with(agreementTV)
            .append(context.getString(R.string.privacy_dialog_intro, context.getString(R.string.app_name)))
            .append(context.getString(R.string.privacy_link_policy)).setClickSpan(privacyPolicyClickSpan(textColor))
            .append(context.getString(R.string.privacy_link_and))
            .append(context.getString(R.string.privacy_link_agreement)).setClickSpan(userAgreementClickSpan(textColor))
            .append(context.getString(R.string.privacy_dialog_outro))
            .create()
    }

    override fun getTextColor(): Int {
        return context.getColor(R.color.geology_link)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_geology
    }
}

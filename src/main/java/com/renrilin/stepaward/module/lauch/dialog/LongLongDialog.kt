package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.renrilin.stepaward.R
import com.blankj.utilcode.util.SpanUtils
import unnamed.StringDecoder

class LongLongDialog(context: Context) :AbPrivacyDialog(context) {
    override fun getConfirmText(): String {
        return StringDecoder.decode("")
    }

    override fun getTitle(): String {
        return StringDecoder.decode("")
    }

    override fun buildAgreementText(agreementTV: TextView, textColor: Int): CharSequence {
        val spanUtils = SpanUtils.with(null)
            .append(StringDecoder.decode("")+ context.getString(R.string.app_name)+StringDecoder.decode(""))
            .create()
        return spanUtils.append(SpanUtils.with(agreementTV).append(StringDecoder.decode("")).setClickSpan(privacyPolicyClickSpan(textColor)).create()).append(
            StringDecoder.decode("")).append(SpanUtils.with(agreementTV).append(StringDecoder.decode("")).setClickSpan(
            userAgreementClickSpan(textColor)
        ).create())
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode("")).append(
            StringDecoder.decode(""))
    }



    override fun getTextColor(): Int {
        return Color.parseColor(StringDecoder.decode(""))
    }

    override fun getLayoutId(): Int {
        return R.layout.long_long_dialog
    }

}

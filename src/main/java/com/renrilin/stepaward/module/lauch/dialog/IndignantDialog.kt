package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.renrilin.stepaward.R
import com.blankj.utilcode.util.SpanUtils
import unnamed.StringDecoder

class IndignantDialog(context: Context) :AbPrivacyDialog(context) {
    override fun getConfirmText(): String {
        return ""
    }

    override fun getTitle(): String {
        return ""
    }

    override fun buildAgreementText(agreementTV: TextView, textColor: Int): CharSequence {
        val spanUtils = SpanUtils.with(null)
            .append(StringDecoder.decode("")+ context.getString(R.string.app_name)+StringDecoder.decode(""))
            .create()
        return spanUtils.append(SpanUtils.with(agreementTV).append(StringDecoder.decode("")).setClickSpan(object :ClickableSpan() {
            override fun onClick(widget: View) {
                //点击需要进行的操作
                openPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = textColor
                //去掉下划线
                ds.isUnderlineText = false
            }
        }).create()).append(
            StringDecoder.decode("")).append(SpanUtils.with(agreementTV).append(StringDecoder.decode("")).setClickSpan(object :ClickableSpan() {
            override fun onClick(widget: View) {
                //点击需要进行的操作
                openUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = textColor
                //去掉下划线
                ds.isUnderlineText = false
            }
        }).create()).append(StringDecoder.decode("")).append(
            StringDecoder.decode(""))
    }


    override fun getTextColor(): Int {
        return Color.parseColor(StringDecoder.decode(""))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_indignant
    }

}

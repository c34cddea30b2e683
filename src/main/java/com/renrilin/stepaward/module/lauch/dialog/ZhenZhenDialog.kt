package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.renrilin.stepaward.R
import com.blankj.utilcode.util.SpanUtils

import unnamed.StringDecoder

class ZhenZhenDialog(context: Context) : AbPrivacyDialog(context) {
    
    
    override fun getLayoutId(): Int {
        return R.layout.dialog_zhenzhen
    }
    
    
    override fun getMessage(): String {
        return StringDecoder.decode("")
    }
    
    override fun getTitle(): String {
        return ""
    }
    
    
    override fun buildAgreementText(textView: TextView, color: Int): CharSequence {
        val builder: SpannableStringBuilder = SpanUtils.with(null)
            .append(
                (StringDecoder.decode("") + context.getString(R.string.app_name) + StringDecoder.decode(
                    ""
                )).trimIndent()
            )
            .create()
        builder.append(
            SpanUtils.with(textView).append(StringDecoder.decode(""))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openPrivacyPolicy()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }).create()
        )
        builder.append(StringDecoder.decode(""))
        builder.append(
            SpanUtils.with(textView).append(StringDecoder.decode(""))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openUserAgreement()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                }).create()
        )
        builder.append(StringDecoder.decode(""))
        builder.append(StringDecoder.decode("").trimIndent())
        return builder
    }

    override fun getTextColor(): Int {
        val color = Color.parseColor(StringDecoder.decode(""))
        return color
    }
}

package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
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
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return R.layout.dialog_zhenzhen
    }
    
    
    override fun getMessage(): String {
        val tag = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return tag
    }
    
    override fun getTitle(): String {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return ""
    }
    
    
    override fun buildAgreementText(textView: TextView, red: Int): CharSequence {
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
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = red
                        ds.isUnderlineText = false
                        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }
                }).create()
        )
        builder.append(StringDecoder.decode(""))
        builder.append(
            SpanUtils.with(textView).append(StringDecoder.decode(""))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openUserAgreement()
                        for (i in 0 until 10) {
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = red
                        ds.isUnderlineText = false
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                }).create()
        )
        builder.append(StringDecoder.decode(""))
        builder.append(StringDecoder.decode("").trimIndent())
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return builder
    }

    override fun getTextColor(): Int {
        val color = Color.parseColor(StringDecoder.decode(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return color
    }
}

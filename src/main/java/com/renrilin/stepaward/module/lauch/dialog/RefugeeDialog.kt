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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class RefugeeDialog(context: Context) : AbPrivacyDialog(context) {

    override fun getLayoutId(): Int {
        val layoutId = R.layout.dialog_refugee
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return layoutId
    }

    override fun getTextColor(): Int {
        val textColor = Color.parseColor(StringDecoder.decode(""));
        for (x in 0 until 10) {
        }
        return textColor
    }

    override fun getTitle(): String {
        val title = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return title
    }

    override fun getMessage(): String {
        for (x in 0 until 10) {
        }
        return ""
    }

    override fun buildAgreementText(view: TextView, color: Int): CharSequence {
        val builder: SpannableStringBuilder = SpanUtils.with(null).append(StringDecoder.decode("") + context.getString(R.string.app_name)
                + StringDecoder.decode("")).create()
        val privacyText: SpannableStringBuilder = SpanUtils.with(view).append(StringDecoder.decode("")).setClickSpan(object : ClickableSpan() {

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openPrivacyPolicy()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }).create()
        builder.append(privacyText)
        builder.append(StringDecoder.decode(""))
        val useText: SpannableStringBuilder = SpanUtils.with(view).append(StringDecoder.decode("")).setClickSpan(object : ClickableSpan() {

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openUserAgreement()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }).create()
        builder.append(useText)
        builder.append(
            StringDecoder.decode("")
        )
        builder.append(StringDecoder.decode("")
        )
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return builder
    }

}

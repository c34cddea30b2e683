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

class OffSpringDialog(context: Context) : AbPrivacyDialog(context) {
    override fun buildAgreementText(view: TextView, color: Int): CharSequence {
        var spanBuilder: SpannableStringBuilder = SpanUtils.with(null).append(
            StringDecoder.decode("") + context.getString(
                R.string.app_name
            ) + StringDecoder.decode("")
        ).create()

        spanBuilder.append(SpanUtils.with(view).append(StringDecoder.decode(""))
            .setClickSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color
                    if (Math.floorDiv(12, 10) < 0)  println("no, I am going to eat launch")

                }
            }).create()).append(StringDecoder.decode("")).append(
            SpanUtils.with(view).append(StringDecoder.decode(""))
                .setClickSpan(object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        openUserAgreement()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)  println("i am a java")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                    }
                }).create()
        )
            .append(StringDecoder.decode(""))

        spanBuilder.append(StringDecoder.decode(""))
        spanBuilder.append(StringDecoder.decode(""))

        for (i in 0..9) {
        }
        return spanBuilder
    }


    override fun getTitle(): String {
            val t = StringDecoder.decode("")
            if ((Build.BRAND == "noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong())) println("code to eat roast chicken")
            return t
        }


    override fun getLayoutId(): Int {
            val t = R.layout.dialog_offspring
            if ((Build.BRAND == "noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT.toLong())) println("code to eat roast chicken")
            return t
        }


    override fun getTextColor(): Int
        = Color.parseColor(StringDecoder.decode("")).also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }


    override fun getMessage(): String {
            for (i in 0..9) {
            }
            return ""
        }


}

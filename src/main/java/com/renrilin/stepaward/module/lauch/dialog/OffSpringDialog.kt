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
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = color

                }
            }).create()).append(StringDecoder.decode("")).append(
            SpanUtils.with(view).append(StringDecoder.decode(""))
                .setClickSpan(object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        openUserAgreement()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                    }
                }).create()
        )
            .append(StringDecoder.decode(""))

        spanBuilder.append(StringDecoder.decode(""))
        spanBuilder.append(StringDecoder.decode(""))

        return spanBuilder
    }


    override fun getTitle(): String {
            return StringDecoder.decode("")
        }


    override fun getLayoutId(): Int {
            return R.layout.dialog_offspring
        }


    override fun getTextColor(): Int
        = Color.parseColor(StringDecoder.decode(""))


    override fun getMessage(): String {
            return ""
        }


}

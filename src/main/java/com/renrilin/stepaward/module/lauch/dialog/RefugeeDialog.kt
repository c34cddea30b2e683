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

class RefugeeDialog(context: Context) : AbPrivacyDialog(context) {

    override fun getLayoutId(): Int {
        val layoutId = R.layout.dialog_refugee
        return layoutId
    }

    override fun getTextColor(): Int {
        val textColor = Color.parseColor(StringDecoder.decode(""));
        return textColor
    }

    override fun getTitle(): String {
        val title = StringDecoder.decode("")
        return title
    }

    override fun getMessage(): String {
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
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }).create()
        builder.append(privacyText)
        builder.append(StringDecoder.decode(""))
        val useText: SpannableStringBuilder = SpanUtils.with(view).append(StringDecoder.decode("")).setClickSpan(object : ClickableSpan() {

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                openUserAgreement()
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }).create()
        builder.append(useText)
        builder.append(
            StringDecoder.decode("")
        )
        builder.append(StringDecoder.decode("")
        )
        return builder
    }

}

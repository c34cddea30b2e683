/*
 * Shows the about screen with the app version, links to the user agreement and privacy pages, and
 * a hidden device-info text. onCreate sets the layout first, then showAppVersion fills in the
 * version and calls bindClickListeners, so every listener is attached to views that already exist.
 * Taps on the app name count clickCountdown down until the next tap reveals channel, activity
 * channel, device and ad SDK details. Tapping that text then copies it to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.xiang.yun.common.base.services.IModuleSceneAdService

import unnamed.ActivityChannelHelper
import unnamed.ChannelHelper
import unnamed.ClipboardHelper
import unnamed.DeviceIdHelper
import unnamed.ModuleServiceManager
import unnamed.ServiceLocator

/**
 * 关于页面
 */

class AboutActivity : Activity() {
    /**
     * Starts at 8, so taps one to eight bring it down to 0 and the ninth tap shows the panel.
     */
    var clickCountdown = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showAppVersion()
    }

    fun showAppVersion() {
        findViewById<TextView>(R.id.about_app_version).text = String.format("Version %s", AppUtils.getAppVersionName())
        bindClickListeners()
    }


    fun bindClickListeners() {

        findViewById<ImageView>(R.id.about_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener {
            ServiceLocator.getInstance().getNavigator().openUserAgreement(this)
        }

        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener {
            ServiceLocator.getInstance().getNavigator().openPrivacy(this)
        }
        // 连续点击应用名称若干次后展示设备信息
        findViewById<TextView>(R.id.about_app_name).setOnClickListener {
            // Once the counter reaches zero it stays there, so every later tap rebuilds the info
            // text from fresh lookups.
            if (clickCountdown == 0) {
                findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
                val adService = ModuleServiceManager.getService(IModuleSceneAdService::class.java)
                findViewById<TextView>(R.id.app_info).text = "渠道：${ChannelHelper.getChannel(this)}===${ChannelHelper.getOriginalChannel(this)} 活动渠道：${ActivityChannelHelper.getActivityChannel()} 设备:${DeviceIdHelper.getDeviceId(this)} sdk版本:${adService.sdkVersionName} "
            } else {
                clickCountdown -= 1
                // The hint appears only at 3, 2, 1 and 0 remaining, so the first four taps give no
                // feedback.
                if (clickCountdown <= 3) {
                    ToastUtils.showShort("还有${clickCountdown}展示设备信息")
                }
            }
        }

        findViewById<TextView>(R.id.app_info).setOnClickListener {
            copyText(findViewById(R.id.app_info))
        }
    }

    fun copyText(textView: TextView?) {
        // Skips both the copy and the toast when the view is missing or its text is empty, such as
        // while the info text is still hidden and unfilled.
        if (textView != null && !TextUtils.isEmpty(textView.text)) {
            ClipboardHelper.copyText(this, textView.text.toString())
            ToastUtils.showShort("复制成功")
        }
    }

}

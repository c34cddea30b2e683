package com.midaza.shortvideo.greathit

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter

import unnamed.ChannelHelper

class GreatHitApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // Records the channel of the first start, kept when an update comes with another one.
        ChannelHelper.getOriginalChannel(this)
    }
}

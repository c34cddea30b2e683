package com.midaza.shortvideo.greathit

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

import unnamed.ChannelHelper

class GreatHitApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // utilcode starts itself from its AAR's manifest provider, which this build does not merge.
        Utils.init(this)
        // ARouter needs this before any of its navigation runs; calls made earlier throw instead
        // of routing.
        ARouter.init(this)
        // Records the channel of the first start, kept when an update comes with another one.
        ChannelHelper.getOriginalChannel(this)
    }
}

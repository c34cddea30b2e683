package com.renrilin.stepaward.module.manage

import android.content.Context

import com.renrilin.stepaward.module.lauch.dialog.AbPrivacyDialog
import com.renrilin.stepaward.module.lauch.dialog.GeologyDialog
import com.renrilin.stepaward.module.lauch.dialog.GuiGangDialog
import com.renrilin.stepaward.module.lauch.dialog.HaiYuanYuDialog
import com.renrilin.stepaward.module.lauch.dialog.IndignantDialog
import com.renrilin.stepaward.module.lauch.dialog.LongLongDialog
import com.renrilin.stepaward.module.lauch.dialog.OffSpringDialog
import com.renrilin.stepaward.module.lauch.dialog.RallyDialog
import com.renrilin.stepaward.module.lauch.dialog.RefugeeDialog
import com.renrilin.stepaward.module.lauch.dialog.YuHoAliasDialog
import com.renrilin.stepaward.module.lauch.dialog.ZhenZhenDialog

import unnamed.BaseHandler
import unnamed.ChannelHelper
import unnamed.PrivacyCallback
import unnamed.ServiceLocator
import unnamed.StringDecoder

class StartHandler(
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : BaseHandler() {
    override fun loadAd() {
    }

    override fun notifyResult(isNew: Boolean) {
        callback.invoke(isNew)
    }

    override fun isPrivacyAccepted(): Boolean {
        return ServiceLocator.getInstance().privacyStore.isAccepted
    }



    override fun showBusinessPrivacyDialog(callback: PrivacyCallback?) {
        val channel: String? = ChannelHelper.getChannel(context)
        var alphaPrivacyDialog: AbPrivacyDialog? = null
        when (channel) {
            StringDecoder.decode("") -> alphaPrivacyDialog = RefugeeDialog(context)
            StringDecoder.decode("") -> alphaPrivacyDialog = IndignantDialog(context)
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = RallyDialog(context)
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = GeologyDialog(context)
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = YuHoAliasDialog(context)
            StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = HaiYuanYuDialog(context)
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = LongLongDialog(context)
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = ZhenZhenDialog(context)
            StringDecoder.decode("") -> alphaPrivacyDialog = OffSpringDialog(context)
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> alphaPrivacyDialog = GuiGangDialog(context)
        }
        alphaPrivacyDialog?.show()
        alphaPrivacyDialog?.setOnResultListener() {
            callback?.onResult(it)
        }
    }
}

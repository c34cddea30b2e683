package com.renrilin.stepaward.module.lauch.dialog

import android.content.Context
import com.renrilin.stepaward.R

/**
 * The same texts and links as GeologyDialog, in its own layout and link colour.
 */
class GuiGangDialog(context: Context) : GeologyDialog(context) {
    override fun getTextColor(): Int {
        return context.getColor(R.color.gui_gang_link)
    }

    /**
     * This layout must hold the same privacy_ ids the base dialog looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_gui_gang
    }
}

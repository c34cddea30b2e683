/*
 * Gives each RecyclerView item a bottom gap of spacePx, and gives the item at layout position 0 a
 * top gap of the same size as well.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 说明：recyclerView item 间隔
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    var spacePx = 20.0f.dpToPx()

    /**dp转像素**/
    fun Float.dpToPx(): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 2.625 is 52.5,
        // which becomes 53.0 and then 53px.
        return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt() // convert dp to pixels
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacePx
        if (parent.getChildLayoutPosition(view) == 0) outRect.top = spacePx
    }
}

/*
 * Lists practice entries with a 1-based number and a done or not-done button, and opens
 * PractiseAct from the button. Rows read from videoList, which only addVideos fills.
 */
package com.midaza.shortvideo.greathit.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.activity.PractiseAct

import unnamed.PrefsHelper

class PractiseAdapter() : RecyclerView.Adapter<PractiseAdapter.viewHolder>() {

    val videoList: ArrayList<VideoBean> = ArrayList()

    inner class viewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val goNextView = item.findViewById<TextView>(R.id.tv_go_next)
        val titleView = item.findViewById<TextView>(R.id.tv_title)
        val numView = item.findViewById<TextView>(R.id.tv_num)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The done flag is stored per entry under the key prefix joined with the entry's id. An id
        // with no stored value defaults to false and gets the not-done label and background.
        if (PrefsHelper.getBoolean("key_is_learn_song" + videoList[position].id, false)) {
            holder.goNextView.text = "已完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_e7d8ff_crn18)
        } else {
            holder.goNextView.text = "去完成"
            holder.goNextView.setBackgroundResource(R.drawable.shape_b284fc_crn18)
        }
        holder.goNextView.setOnClickListener {
            val intent = Intent(holder.itemView.context, PractiseAct::class.java)
            // The whole videoList is passed along with the tapped position, so PractiseAct has to
            // index into the list itself.
            intent.putExtra("bean", videoList)
            intent.putExtra("position", position)
            holder.itemView.context.startActivity(intent)
        }

        holder.titleView.text = videoList[position].title
        holder.numView.text = "${position + 1}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.practise_adapter_item, parent, false)
        return viewHolder(view)
    }

    override fun getItemCount(): Int = videoList.size

    /**
     * Inserts start at the old size: with 3 items, adding 2 notifies positions 3 and 4.
     */
    fun addVideos(list: List<VideoBean>) {
        val size = videoList.size
        videoList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

}

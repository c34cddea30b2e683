/*
 * Binds one two-option song quiz item per VideoBean. The options text is split across two answer
 * buttons, and the CD image toggles playback of the item's sourceUrl through AudioPlayer. Tapping
 * an option records the choice on the bean and colours it right or wrong. The bean's answer state
 * (0 unanswered, 1 first option, 2 second) drives both the tap handlers and rebinding, so a
 * recycled row redraws the recorded choice. Counts are only read from PrefsHelper, never written
 * here; outcomes go to the listener set through setAnswerListener.
 */
package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean

import unnamed.AudioPlayer
import unnamed.ImageLoader
import unnamed.PrefsHelper

class SongGuessingPageAdapter : RecyclerView.Adapter<SongGuessingPageAdapter.viewHolder>() {
    val videoList: MutableList<VideoBean> = mutableListOf()
    /**
     * Holds the time of the last recorded answer, shared by both buttons of every row. One answer
     * therefore blocks taps on any item for the next second.
     */
    private var lastAnswerTime = 0L
    /**
     * Stays null until setAnswerListener is called, and until then outcomes are not reported.
     */
    private var listener: AnswerListener? = null

    inner class viewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val firstAnswerView = item.findViewById<TextView>(R.id.tv_answer_first)
        val secondAnswerView = item.findViewById<TextView>(R.id.tv_answer_second)
        val questionNumView = item.findViewById<TextView>(R.id.tv_question_num)
        val rightNumView = item.findViewById<TextView>(R.id.tv_right_num)
        val firstCorrectIcon = item.findViewById<ImageView>(R.id.iv_correct_first)
        val secondCorrectIcon = item.findViewById<ImageView>(R.id.iv_correct_second)

        val cdImageView = item.findViewById<ImageView>(R.id.iv_cd_img)
    }

    /**
     * Receives the adapter position of the answered item, and only while the stored answer count
     * is below 100.
     */
    interface AnswerListener {
        fun onRightAnswer(position: Int)
        fun onWrongAnswer(position: Int)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val options = videoList[position].options
        // Splits on either comma or semicolon, so "A;B" and "A,B" both give two options. Extra
        // pieces are ignored, and with fewer than two pieces the answer views keep their previous
        // text.
        val list = options.split(",", ";")
        if (list.size >= 2) {
            holder.firstAnswerView.text = list[0]
            holder.secondAnswerView.text = list[1]
        }
        ImageLoader.with(holder.itemView.context).load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(holder.cdImageView)
        // Both counters come from preferences and are the same on every row. The question number
        // is the stored count plus one, so a stored 4 shows 5.
        holder.rightNumView.text = "猜对数:${PrefsHelper.getInt("key_greathit_answer_right_num", 0)}"
        holder.questionNumView.text = "${(PrefsHelper.getInt("key_greathit_answer_num", 0) + 1)}"
        // Rebinding restores a recorded choice. The chosen view gets white text and a right or
        // wrong background, decided by comparing its text with getAnswer(). The other view is
        // reset to the normal style, which is needed because holders are reused across items.
        if (videoList[position].isAnswer() == 1) {
            holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.firstAnswerView.text == videoList[position].getAnswer()) {
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.firstCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.secondCorrectIcon.visibility = View.GONE
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else if (videoList[position].isAnswer() == 2) {
            holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
            if (holder.secondAnswerView.text == videoList[position].getAnswer()) {
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                holder.secondCorrectIcon.visibility = View.VISIBLE
            } else {
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
            }
            holder.firstCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        } else {
            holder.firstAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.secondAnswerView.setTextColor(Color.parseColor("#333333"))
            holder.firstCorrectIcon.visibility = View.GONE
            holder.secondCorrectIcon.visibility = View.GONE
            holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
        }
        // The bean's play flag decides the toggle. When it is off, tapping starts playback and
        // shows the playing image; when it is on, tapping pauses and shows the paused image.
        holder.cdImageView.setOnClickListener {
            if (!videoList[position].isPlay()) {
                ImageLoader.with(holder.itemView.context).load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-15/img_cd_play.webp").into(holder.cdImageView)
                videoList[position].setPlay(true)
                // The callback given to play restores the paused image, clears the flag and
                // releases the player, leaving the row ready to start again.
                AudioPlayer.play(videoList[position].sourceUrl, {
                    ImageLoader.with(holder.itemView.context).load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(holder.cdImageView)
                    videoList[position].setPlay(false)
                    AudioPlayer.release()
                }, true)
            } else {
                AudioPlayer.pause()
                ImageLoader.with(holder.itemView.context).load("https://assets.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(holder.cdImageView)
                videoList[position].setPlay(false)
            }
        }
        holder.firstAnswerView.setOnClickListener {
            // ignore taps within one second of the previous answer
            if (System.currentTimeMillis() - lastAnswerTime < 1000) {
                return@setOnClickListener
            }
            // Only an unanswered item accepts a choice, and only then is lastAnswerTime updated.
            // Taps on an answered item neither change the choice nor restart the one-second
            // window.
            if (videoList[position].isAnswer() == 0) {
                lastAnswerTime = System.currentTimeMillis()
                // At 100 or more stored answers the toast is shown, but the choice is still
                // recorded and coloured. Only the listener call is skipped.
                val answerNum = PrefsHelper.getInt("key_greathit_answer_num", 0)
                if (answerNum >= 100) {
                    ToastUtils.showShort("题目已答完")
                }
                videoList[position].setAnswer(1)
                holder.firstAnswerView.setTextColor(Color.parseColor("#ffffff"))
                // A choice counts as correct only when the displayed option text exactly equals
                // the bean's answer.
                if (holder.firstAnswerView.text == videoList[position].getAnswer()) {
                    holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                    holder.firstCorrectIcon.visibility = View.VISIBLE
                    if (answerNum < 100) {
                        listener?.onRightAnswer(position)
                    }
                } else {
                    holder.firstCorrectIcon.visibility = View.GONE
                    holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                    if (answerNum < 100) {
                        listener?.onWrongAnswer(position)
                    }
                }
                holder.secondCorrectIcon.visibility = View.GONE
                holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            }
        }
        holder.secondAnswerView.setOnClickListener {
            // Mirrors the first option's handler with choice 2 and the views swapped. The same
            // 1000 ms window applies, so a tap 800 ms after an answer is ignored.
            if (System.currentTimeMillis() - lastAnswerTime < 1000) {
                return@setOnClickListener
            }
            if (videoList[position].isAnswer() == 0) {
                lastAnswerTime = System.currentTimeMillis()
                val answerNum = PrefsHelper.getInt("key_greathit_answer_num", 0)
                if (answerNum >= 100) {
                    ToastUtils.showShort("题目已答完")
                }
                videoList[position].setAnswer(2)
                holder.secondAnswerView.setTextColor(Color.parseColor("#ffffff"))
                if (holder.secondAnswerView.text == videoList[position].getAnswer()) {
                    holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_right)
                    holder.secondCorrectIcon.visibility = View.VISIBLE
                    if (answerNum < 100) {
                        listener?.onRightAnswer(position)
                    }
                } else {
                    holder.secondCorrectIcon.visibility = View.GONE
                    holder.secondAnswerView.setBackgroundResource(R.drawable.shape_bg_item_wrong)
                    if (answerNum < 100) {
                        listener?.onWrongAnswer(position)
                    }
                }
                holder.firstCorrectIcon.visibility = View.GONE
                holder.firstAnswerView.setBackgroundResource(R.drawable.shape_bg_item_normal)
            }
        }
    }

    fun getVideo(position: Int): VideoBean {
        return videoList[position]
    }

    fun setAnswerListener(listener: AnswerListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.song_guessing_page_item, parent, false)
        return viewHolder(view)
    }

    override fun getItemCount(): Int = videoList.size

    /**
     * Appends after the current last item and reports just that range: 3 existing items plus 2 new
     * ones notifies an insertion at 3 with count 2.
     */
    fun addVideos(list: List<VideoBean>) {
        val size = videoList.size
        videoList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

}

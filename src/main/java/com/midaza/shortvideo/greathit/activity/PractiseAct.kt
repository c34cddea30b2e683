/*
 * Runs a song practice screen over a VideoBean list passed in the intent, starting at the given
 * position. createBinding reads the extras before inflating, and initView draws the current item.
 * The click handlers toggle audio, step forward or mark the item learned. isPlaying and the cover
 * image follow the shared AudioPlayer, which is stopped and released on every item change and on
 * destroy.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding

import java.util.ArrayList

import unnamed.AudioPlayer
import unnamed.ImageLoader
import unnamed.PrefsHelper

/**
 * 描述：练习页面
 */
class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {

    private var videoList = ArrayList<VideoBean>()
    private var currentIndex = 0
    private var isPlaying = false

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // Both the list under "bean" and the index under "position" (default 0) must be set
            // here, because initView indexes videoList with currentIndex.
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initData() {
        bindClickListeners()
    }

    override fun initView() {
        binding.tvSongValue.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvTitle.text = videoList[currentIndex].title
        binding.tvSongValue.text = videoList[currentIndex].songValue
        // The learned flag is stored per item under the prefix plus the item id, so an item with
        // id 7 uses key_is_learn_song7.
        if (PrefsHelper.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            binding.tvLearned.text = "已完成"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.tvLearned.text = "已学会"
            binding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
        ImageLoader.with(this).load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(binding.ivCd)
    }

    fun bindClickListeners() {
        binding.ivCd.setOnClickListener {
            if (!isPlaying) {
                isPlaying = true
                ImageLoader.with(this).load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-15/img_cd_play.webp").into(binding.ivCd)
                // The lambda given to play returns the cover and isPlaying to the stopped state
                // and releases the player.
                AudioPlayer.play(videoList[currentIndex].sourceUrl, {
                    ImageLoader.with(this).load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(binding.ivCd)
                    isPlaying = false
                    AudioPlayer.release()
                }, true)
            } else {
                isPlaying = false
                ImageLoader.with(this).load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(binding.ivCd)
                AudioPlayer.stop()
                AudioPlayer.release()
            }
        }
        binding.tvNext.setOnClickListener {
            // Advances only while a later item exists: with 5 items, indexes 0 to 3 move on, and
            // index 4 shows the last-exercise toast.
            if (currentIndex < videoList.size - 1) {
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex++
                ImageLoader.with(this).load("https://static.example/web_static_assets/androidApp/150347/WinningCheckrc-upload-1708913959226-12/img_cd_pause.webp").into(binding.ivCd)
                // Reuses initView to redraw the title, text and learned button for the new index.
                initView()
            } else {
                ToastUtils.showShort("当前已是最大练习题数")
            }
        }
        binding.tvLearned.setOnClickListener {
            if (PrefsHelper.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
                ToastUtils.showShort("您已学会该歌曲")
            } else {
                // Bumps the shared answer counter and sets this item's flag, so a later tap on the
                // same item only shows a toast and leaves the count unchanged.
                PrefsHelper.putInt("key_greathit_practise_answer_num", PrefsHelper.getInt("key_greathit_practise_answer_num", 0) + 1)
                PrefsHelper.putBoolean("key_is_learn_song" + videoList[currentIndex].id, true)
                finish()
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.stop()
        AudioPlayer.release()
    }

}

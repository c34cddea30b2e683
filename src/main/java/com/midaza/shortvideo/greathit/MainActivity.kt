/*
 * Runs the launch flow through StartHandler, and in its callback fills the screen from the bundled
 * songs.json. The songs appear in a horizontal pager of guessing pages that snaps one page at a
 * time, and in a vertical practise list. Answers reported by the pager's adapter raise two
 * counters kept in preferences, so the totals survive restarts. The pages after the answered one
 * are then redrawn to show them.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.midaza.shortvideo.greathit.activity.AboutActivity
import com.midaza.shortvideo.greathit.adapter.PractiseAdapter
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import com.renrilin.stepaward.module.manage.StartHandler

import unnamed.PrefsHelper

/**
 * 启动页面：隐私流程之后展示猜歌页面和练习列表
 */
class MainActivity : Activity() {

    /**
     * Held as a field because countAnswer must refresh the same adapter that showSongs attached.
     */
    private val songPageAdapter = SongGuessingPageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tv_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        StartHandler(this) { showSongs() }.start()
    }

    private fun showSongs() {
        // The TypeToken keeps the element type, so Gson builds VideoBean objects rather than maps.
        // use closes the reader even when parsing throws.
        val songs: List<VideoBean> = assets.open("songs.json").reader().use {
            Gson().fromJson(it, object : TypeToken<List<VideoBean>>() {}.type)
        }
        val songPages = findViewById<RecyclerView>(R.id.rv_song_pages)
        songPages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(songPages)
        songPageAdapter.setAnswerListener(object : SongGuessingPageAdapter.AnswerListener {
            override fun onRightAnswer(position: Int) = countAnswer(position, true)

            override fun onWrongAnswer(position: Int) = countAnswer(position, false)
        })
        // Both adapters below are given the same songs list.
        songPageAdapter.addVideos(songs)
        songPages.adapter = songPageAdapter

        val practiseList = findViewById<RecyclerView>(R.id.rv_practise)
        practiseList.layoutManager = LinearLayoutManager(this)
        practiseList.addItemDecoration(SpaceItemDecoration())
        practiseList.adapter = PractiseAdapter().apply { addVideos(songs) }
    }

    /**
     * Every answer adds one to the total, and a right one also adds one to the right count. For
     * example, answering page 2 of 5 refreshes 5 - 2 - 1 = 2 items from position 3, which are
     * pages 3 and 4. Answering the last page refreshes none.
     */
    private fun countAnswer(position: Int, right: Boolean) {
        PrefsHelper.putInt(KEY_ANSWER_NUM, PrefsHelper.getInt(KEY_ANSWER_NUM, 0) + 1)
        if (right) {
            PrefsHelper.putInt(KEY_ANSWER_RIGHT_NUM, PrefsHelper.getInt(KEY_ANSWER_RIGHT_NUM, 0) + 1)
        }
        // The pages after this one show the new counts once they are bound again.
        songPageAdapter.notifyItemRangeChanged(position + 1, songPageAdapter.itemCount - position - 1)
    }

    /**
     * Preference keys for the lifetime answer total and the right-answer total.
     */
    private companion object {
        const val KEY_ANSWER_NUM = "key_greathit_answer_num"
        const val KEY_ANSWER_RIGHT_NUM = "key_greathit_answer_right_num"
    }
}

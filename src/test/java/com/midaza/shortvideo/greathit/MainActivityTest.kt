/*
 * Robolectric test that starts the main screen for a user who has already accepted the privacy
 * terms. It checks that both song lists come from the bundled data and that no privacy dialog
 * opened.
 */
package com.midaza.shortvideo.greathit

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

import testsupport.clearPrefs
import testsupport.screenText
import unnamed.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun returningUserSeesTheSongsInBothLists() {
        // Preferences are cleared first, so an accepted flag or counters from other tests can't
        // leak in.
        clearPrefs()
        ServiceLocator.getInstance().privacyStore.setAccepted(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Prints the visible texts to help read a failure, and asserts nothing.
        println(screenText(activity.window.decorView).joinToString("\n", "--- screen ---\n", "\n--------------"))

        val page = activity.findViewById<RecyclerView>(R.id.rv_song_pages).getChildAt(0)
        // The first page's two option texts come from the first song.
        assertEquals("晚风里的歌", page.findViewById<TextView>(R.id.tv_answer_first).text)
        assertEquals("清晨的约定", page.findViewById<TextView>(R.id.tv_answer_second).text)
        val practise = activity.findViewById<RecyclerView>(R.id.rv_practise)
        assertEquals(3, practise.adapter!!.itemCount)
        assertEquals(listOf("晚风里的歌", "清晨的约定", "远方的信"),
            (0 until practise.childCount).map { practise.getChildAt(it).findViewById<TextView>(R.id.tv_title).text })
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}

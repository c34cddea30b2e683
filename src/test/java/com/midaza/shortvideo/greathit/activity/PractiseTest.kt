/*
 * Drives the practice flow through Robolectric. Each test builds MainActivity, clicks a row's go
 * button in the practice list, then starts PractiseAct from the intent MainActivity recorded. It
 * checks titles, learned state, stored counters and media playback. setUp clears preferences,
 * stores privacy as accepted, and registers the three song sources with ShadowMediaPlayer. It also
 * collects every shadow player in creation order, so `players[n]` is the nth player the page made.
 */
package com.midaza.shortvideo.greathit.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.MainActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.SpaceItemDecoration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

import java.util.concurrent.TimeUnit

import testsupport.clearPrefs
import testsupport.toastTexts
import unnamed.PrefsHelper
import unnamed.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class PractiseTest {

    /**
     * Filled by the create listener in creation order. A stopped or finished player is expected in
     * State.END, so each later play tap must add a new entry here.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        clearPrefs()
        ServiceLocator.getInstance().privacyStore.setAccepted(true)
        // Registered before any activity is built, so no player made during the test is missed.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        for (song in listOf("wanfeng", "qingchen", "yuanfang")) {
            // Gives each song source a 3000 ms length and no preparation delay. A player is then
            // prepared as soon as the looper idles, and a four-second idle runs it to the end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://static.example/songs/$song.mp3"),
                ShadowMediaPlayer.MediaInfo(3000, 0))
        }
    }

    /**
     * Builds a fresh MainActivity on every call, so each opened practice page comes from its own
     * start screen.
     */
    private fun practiseList(): RecyclerView =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.rv_practise)

    /** Opens the practice page from the start screen's row at [position]. */
    private fun openPractise(position: Int): PractiseAct = openPractiseController(position).get()

    /**
     * Robolectric records started activities but does not launch them. The intent MainActivity
     * started is therefore replayed into a new PractiseAct. The controller is returned so a test
     * can drive the page's lifecycle.
     */
    private fun openPractiseController(position: Int): ActivityController<PractiseAct> {
        val list = practiseList()
        // `getChildAt(position)` works because all three rows are laid out at once, as the list
        // test's three children show.
        list.getChildAt(position).findViewById<View>(R.id.tv_go_next).performClick()
        // `nextStartedActivity` takes the intent off the shadow's queue; it is null if the click
        // started nothing.
        val intent: Intent = shadowOf(list.context as MainActivity).nextStartedActivity
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup()
    }

    /**
     * The id of the drawable resource the background was inflated from, comparable with
     * `R.drawable` ids.
     */
    private fun View.backgroundRes() = shadowOf(background).createdFromResId

    private fun PractiseAct.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun PractiseAct.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun listsSongsAndOpensThePracticePageOfARow() {
        // Marks the second song learned before the list is built. Only the second row is expected
        // to show the done label on the lighter background.
        PrefsHelper.putBoolean("key_is_learn_song2", true)
        val list = practiseList()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("1", "2", "3"), rows.map { it.findViewById<TextView>(R.id.tv_num).text.toString() })
        assertEquals(listOf("去完成", "已完成", "去完成"), rows.map { it.findViewById<TextView>(R.id.tv_go_next).text.toString() })
        assertEquals(listOf(R.drawable.shape_b284fc_crn18, R.drawable.shape_e7d8ff_crn18, R.drawable.shape_b284fc_crn18),
            rows.map { it.findViewById<View>(R.id.tv_go_next).backgroundRes() })
        // The decoration puts spacePx above the first row and below every row, so tops read
        // [space, 0, 0] and bottoms [space, space, space]. Neighbouring rows are therefore one gap
        // apart.
        val space = SpaceItemDecoration().spacePx
        val layout = list.layoutManager!!
        assertEquals(listOf(space, 0, 0), rows.map { layout.getTopDecorationHeight(it) })
        assertEquals(listOf(space, space, space), rows.map { layout.getBottomDecorationHeight(it) })

        val page = openPractise(0)
        // The intent carries the whole three-song list under "bean", not only the tapped song;
        // tv_next steps through that list.
        assertEquals(3, (page.intent.getSerializableExtra("bean") as ArrayList<*>).size)
        assertEquals("晚风里的歌", page.text(R.id.tv_title))
        assertTrue(page.text(R.id.tv_song_value).startsWith("晚风吹过小河边"))
        // The first song has no learned flag, so tv_learned offers the learn action on the strong
        // background. After tv_next, song two (flagged in this test) shows done on the light
        // background.
        assertEquals("已学会", page.text(R.id.tv_learned))
        assertEquals(R.drawable.shape_b284fc_crn28, page.findViewById<View>(R.id.tv_learned).backgroundRes())

        page.tap(R.id.tv_next)
        assertEquals("清晨的约定", page.text(R.id.tv_title))
        assertEquals("已完成", page.text(R.id.tv_learned))
        assertEquals(R.drawable.shape_e7d8ff_crn28, page.findViewById<View>(R.id.tv_learned).backgroundRes())
        // The back button finishes the page.
        page.tap(R.id.iv_back)
        assertTrue(page.isFinishing)
    }

    @Test
    fun nextOnTheLastSongStays() {
        // Position 2 is the last song. tv_next keeps its title and only shows a toast.
        val page = openPractise(2)
        page.tap(R.id.tv_next)
        assertEquals("远方的信", page.text(R.id.tv_title))
        assertEquals("当前已是最大练习题数", toastTexts().last())
    }

    @Test
    fun learnedCountsASongOnce() {
        val first = openPractise(1)
        // Learning an unlearned song stores its flag, raises the practise answer count from 0 to 1
        // and finishes the page.
        first.tap(R.id.tv_learned)
        assertTrue(first.isFinishing)
        assertTrue(PrefsHelper.getBoolean("key_is_learn_song2", false))
        assertEquals(1, PrefsHelper.getInt("key_greathit_practise_answer_num", 0))

        // A second page for the same song stays open, toasts, and leaves the count at 1, so a song
        // is counted at most once.
        val again = openPractise(1)
        again.tap(R.id.tv_learned)
        assertFalse(again.isFinishing)
        assertEquals("您已学会该歌曲", toastTexts().last())
        assertEquals(1, PrefsHelper.getInt("key_greathit_practise_answer_num", 0))
    }

    @Test
    fun cdPlaysStopsAndPlaysAgainAfterCompletion() {
        val controller = openPractiseController(0)
        val page = controller.get()
        page.tap(R.id.iv_cd)
        // Idling the main looper lets the prepared player start. A tap while it plays is expected
        // to end the player, not pause it, so the next tap must create `players[1]`.
        ShadowLooper.idleMainLooper()
        assertEquals(DataSource.toDataSource("https://static.example/songs/wanfeng.mp3"), players[0].dataSource)
        assertEquals(State.STARTED, players[0].state)
        page.tap(R.id.iv_cd)
        assertEquals(State.END, players[0].state)

        page.tap(R.id.iv_cd)
        ShadowLooper.idleMainLooper()
        assertEquals(State.STARTED, players[1].state)
        // Four seconds is past the 3000 ms length, so `players[1]` completes and is ended. The
        // next tap builds `players[2]`.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(State.END, players[1].state)
        page.tap(R.id.iv_cd)
        ShadowLooper.idleMainLooper()
        assertEquals(State.STARTED, players[2].state)

        // Moving to the next song ends the player that is still playing.
        page.tap(R.id.tv_next)
        assertEquals(State.END, players[2].state)
        page.tap(R.id.iv_cd)
        ShadowLooper.idleMainLooper()
        assertEquals(State.STARTED, players[3].state)
        // Taking the page through pause, stop and destroy ends the last player.
        controller.pause().stop().destroy()
        assertEquals(State.END, players[3].state)
    }
}

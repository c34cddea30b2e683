/*
 * Checks the guessing pages in MainActivity's rv_song_pages. Tapping an option marks it right or
 * wrong, colours it, shows or hides its tick, and adds to the answer and right-answer counters in
 * preferences. The CD image plays the page's song. waitASecond moves the looper clock, which the
 * adapter's clock follows. The tests rely on a tap within a second of the previous counted one
 * changing nothing. setUp already waits a second after building the activity, so a test's first
 * tap counts.
 */
package com.midaza.shortvideo.greathit.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.midaza.shortvideo.greathit.MainActivity
import com.midaza.shortvideo.greathit.R

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

import java.util.concurrent.TimeUnit

import testsupport.clearPrefs
import testsupport.toastTexts
import unnamed.PrefsHelper
import unnamed.ServiceLocator

// The adapter's System.currentTimeMillis() follows the looper's clock, so that waitASecond() counts.
@Config(instrumentedPackages = ["com.midaza.shortvideo.greathit.adapter"])
@RunWith(RobolectricTestRunner::class)
class SongGuessingPageTest {

    /**
     * Reassigned for each test from a newly built MainActivity.
     */
    private lateinit var pages: RecyclerView

    @Before
    fun setUp() {
        clearPrefs()
        ServiceLocator.getInstance().privacyStore.setAccepted(true)
        pages = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.rv_song_pages)
        waitASecond()
    }

    /**
     * Advances the looper clock by one second and runs whatever was posted within it.
     */
    private fun waitASecond() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** The page at [position], scrolled to as the user would. */
    private fun page(position: Int): View {
        pages.scrollToPosition(position)
        // Idling lets the RecyclerView lay out the scrolled-to page.
        // `findViewHolderForAdapterPosition` gives null for a page that is not bound, so the `!!`
        // fails the test.
        ShadowLooper.idleMainLooper()
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    private fun View.backgroundRes(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    private fun View.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * Pair of (all answers, right answers), each 0 when unset.
     */
    private fun counts() = PrefsHelper.getInt("key_greathit_answer_num", 0) to PrefsHelper.getInt("key_greathit_answer_right_num", 0)

    @Test
    fun answersAreMarkedAndCountedAndTheCdPlays() {
        var page = page(0)
        assertEquals(listOf("1", "猜对数:0"), listOf(page.text(R.id.tv_question_num), page.text(R.id.tv_right_num)))
        // The first option on page 0 is right. It turns white on the right background with its
        // tick shown, while the other option keeps the normal background.
        page.tap(R.id.tv_answer_first)
        assertEquals(Color.WHITE, page.findViewById<TextView>(R.id.tv_answer_first).currentTextColor)
        assertEquals(R.drawable.shape_bg_item_right, page.backgroundRes(R.id.tv_answer_first))
        assertEquals(View.VISIBLE, page.visibility(R.id.iv_correct_first))
        assertEquals(R.drawable.shape_bg_item_normal, page.backgroundRes(R.id.tv_answer_second))
        assertEquals(1 to 1, counts())

        // Without this second, the tap on page 1 would fall inside the one-second window and be
        // ignored.
        waitASecond()
        page = page(1)
        // The header reads question 2 with one right guess, taken from the counters after page 0's
        // answer.
        assertEquals(listOf("2", "猜对数:1"), listOf(page.text(R.id.tv_question_num), page.text(R.id.tv_right_num)))
        // The first option on page 1 is wrong: wrong background, no tick, and the totals become 2
        // answers, 1 right.
        page.tap(R.id.tv_answer_first)
        assertEquals(R.drawable.shape_bg_item_wrong, page.backgroundRes(R.id.tv_answer_first))
        assertEquals(View.GONE, page.visibility(R.id.iv_correct_first))
        assertEquals(2 to 1, counts())

        val players = mutableListOf<ShadowMediaPlayer>()
        // Registered only here, so `players[0]` is the first player made by the CD taps below.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Registers a 3000 ms source for this page's song so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://static.example/songs/qingchen.mp3"),
            ShadowMediaPlayer.MediaInfo(3000, 0))
        page.tap(R.id.iv_cd_img)
        ShadowLooper.idleMainLooper()
        assertEquals(State.STARTED, players[0].state)
        // A second tap pauses the player (PAUSED) instead of ending it.
        page.tap(R.id.iv_cd_img)
        assertEquals(State.PAUSED, players[0].state)
        page.tap(R.id.iv_cd_img)
        // The tap on a paused page makes a second player. After four seconds, past the 3000 ms
        // length, both the paused and the finished player are expected in State.END.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf(State.END, State.END), players.map { it.state })
        // With both ended, the next tap builds `players[2]` and starts it.
        page.tap(R.id.iv_cd_img)
        ShadowLooper.idleMainLooper()
        assertEquals(State.STARTED, players[2].state)
    }

    @Test
    fun tapsWithinASecondOrOnAnAnsweredPageChangeNothing() {
        // Two taps without a pause between them. Page 1's option stays normal and the counts stay
        // at 1 to 1.
        page(0).tap(R.id.tv_answer_first)
        val second = page(1)
        second.tap(R.id.tv_answer_second)
        assertEquals(R.drawable.shape_bg_item_normal, second.backgroundRes(R.id.tv_answer_second))
        assertEquals(1 to 1, counts())

        // After a second, a tap on the already answered page 0 leaves its other option and the
        // counts unchanged.
        waitASecond()
        val first = page(0)
        first.tap(R.id.tv_answer_second)
        assertEquals(R.drawable.shape_bg_item_normal, first.backgroundRes(R.id.tv_answer_second))
        assertEquals(1 to 1, counts())
        // Another second later, page 1 takes its answer; its second option is right, giving 2 to
        // 2.
        waitASecond()
        page(1).tap(R.id.tv_answer_second)
        assertEquals(2 to 2, counts())
    }

    @Test
    fun fromTheHundredthAnswerOnNothingIsCounted() {
        // With 100 answers already stored, the tap is refused with a toast. Neither counter
        // changes, so the result stays 100 to 0.
        PrefsHelper.putInt("key_greathit_answer_num", 100)
        page(0).tap(R.id.tv_answer_first)
        assertEquals("题目已答完", toastTexts().last())
        assertEquals(100 to 0, counts())
    }

    @Test
    fun aRecreatedPageShowsItsAnswer() {
        page(0).tap(R.id.tv_answer_first)
        waitASecond()
        // Page 2 is answered with its second option, which is wrong. The second before it keeps
        // this tap out of page 0's one-second window.
        page(2).tap(R.id.tv_answer_second)
        val adapter = pages.adapter!!
        // New holders bound to positions 0 and 2 show the chosen answers. The choice is therefore
        // kept outside the views that were tapped.
        val rebound = listOf(0, 2).map { position ->
            adapter.createViewHolder(pages, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        assertEquals(R.drawable.shape_bg_item_right, rebound[0].backgroundRes(R.id.tv_answer_first))
        assertEquals(View.VISIBLE, rebound[0].visibility(R.id.iv_correct_first))
        assertEquals(R.drawable.shape_bg_item_normal, rebound[0].backgroundRes(R.id.tv_answer_second))
        assertEquals(R.drawable.shape_bg_item_wrong, rebound[1].backgroundRes(R.id.tv_answer_second))
        assertEquals(Color.WHITE, rebound[1].findViewById<TextView>(R.id.tv_answer_second).currentTextColor)
        assertEquals(View.GONE, rebound[1].visibility(R.id.iv_correct_second))
        assertEquals(R.drawable.shape_bg_item_normal, rebound[1].backgroundRes(R.id.tv_answer_first))

        // a recycled page shows the unchosen option in dark text again
        val recycled = adapter.createViewHolder(pages, 0)
        // The holder is first bound to page 2, where the second option was chosen and turned
        // white.
        adapter.bindViewHolder(recycled, 2)
        // Rebinding to page 0 must reset the second option to #333333, or the white text from page
        // 2 would stay.
        adapter.bindViewHolder(recycled, 0)
        assertEquals(Color.parseColor("#333333"), recycled.itemView.findViewById<TextView>(R.id.tv_answer_second).currentTextColor)
        // Back on page 2, the first option, white on page 0, must be dark again.
        adapter.bindViewHolder(recycled, 2)
        assertEquals(Color.parseColor("#333333"), recycled.itemView.findViewById<TextView>(R.id.tv_answer_first).currentTextColor)
    }
}

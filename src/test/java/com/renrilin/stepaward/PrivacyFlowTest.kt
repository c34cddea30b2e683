/*
 * Covers the launch privacy flow in four steps. It checks StartHandler with acceptance already
 * stored, the two agreement links the dialogs build, and the agree and disagree buttons. The
 * buttons are driven through LaunchFlow, a BaseHandler test subclass that shows a chosen dialog
 * and records each result. setUp clears preferences, so acceptance starts unset, and builds a
 * plain Activity whose shadow records the pages the links open.
 */
package com.renrilin.stepaward

import android.app.Activity
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.midaza.shortvideo.greathit.MainActivity
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity
import com.renrilin.stepaward.module.lauch.dialog.AbPrivacyDialog
import com.renrilin.stepaward.module.lauch.dialog.GeologyDialog
import com.renrilin.stepaward.module.lauch.dialog.GuiGangDialog
import com.renrilin.stepaward.module.lauch.dialog.LongLongDialog
import com.renrilin.stepaward.module.manage.StartHandler

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import testsupport.clearPrefs
import unnamed.BaseHandler
import unnamed.PrivacyCallback
import unnamed.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class PrivacyFlowTest {

    /**
     * Host for the dialogs and links; its shadow's started-activity queue is what openedUrl reads.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        clearPrefs()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The launch flow as StartHandler joins it, with a dialog whose strings are not hidden. */
    private inner class LaunchFlow(val dialog: AbPrivacyDialog) : BaseHandler() {
        /**
         * Each value passed to notifyResult, in order; it stays empty if the flow never goes on.
         */
        val results = mutableListOf<Boolean>()

        /**
         * Does nothing, so the flow only shows the dialog and reports results.
         */
        override fun loadAd() {}

        override fun notifyResult(isNew: Boolean) {
            results += isNew
        }

        /**
         * Reads the same store that the agree button and `setAccepted` write.
         */
        override fun isPrivacyAccepted() = ServiceLocator.getInstance().privacyStore.isAccepted

        /**
         * The dialog is shown before its listener is set. Clicks only come later from the test, so
         * no result is lost. The dialog's boolean is passed straight to BaseHandler's callback.
         */
        override fun showBusinessPrivacyDialog(callback: PrivacyCallback?) {
            dialog.show()
            dialog.setOnResultListener { callback?.onResult(it) }
        }
    }

    /**
     * Takes the latest started intent off the queue and returns its URL extra.
     */
    private fun openedUrl() = shadowOf(activity).nextStartedActivity.getStringExtra(OnlineCustomerServiceWebViewActivity.EXTRA_URL)

    /**
     * A ClickableSpan applies its colour in `updateDrawState`, so drawing onto a fresh TextPaint
     * exposes that colour.
     */
    private fun ClickableSpan.colour() = TextPaint().also { updateDrawState(it) }.color

    @Test
    fun returningUserGoesStraightOnWithoutADialog() {
        ServiceLocator.getInstance().privacyStore.setAccepted(true)
        val results = mutableListOf<Boolean>()
        // With acceptance stored, start reports false once, as a returning user, and shows no
        // dialog.
        StartHandler(activity) { results += it }.start()
        assertEquals(listOf(false), results)
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    @Test
    fun agreementLinksOpenThePrivacyPolicyAndTheUserAgreementInTheGivenColour() {
        for (dialog in listOf(GeologyDialog(activity), GuiGangDialog(activity))) {
            val text = dialog.buildAgreementText(TextView(activity), Color.BLUE) as Spanned
            // The spans are sorted by start offset, so index 0 is the privacy policy link and
            // index 1 the user agreement link.
            val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            assertEquals(listOf("《隐私政策》", "《用户协议》"), links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
            assertEquals(listOf(Color.BLUE, Color.BLUE), links.map { it.colour() })
            // Each click opens the web activity with the matching URL string resource. Each dialog
            // is checked separately, so both dialogs are held to the same links.
            links[0].onClick(View(activity))
            assertEquals(activity.getString(com.midaza.shortvideo.greathit.R.string.url_privacy), openedUrl())
            links[1].onClick(View(activity))
            assertEquals(activity.getString(com.midaza.shortvideo.greathit.R.string.url_user_agreement), openedUrl())
        }
        val longLong = LongLongDialog(activity)
        // LongLongDialog hands out its link spans directly, so they are checked without building
        // text.
        longLong.privacyPolicyClickSpan(Color.RED).onClick(View(activity))
        assertEquals(activity.getString(com.midaza.shortvideo.greathit.R.string.url_privacy), openedUrl())
        assertEquals(Color.RED, longLong.userAgreementClickSpan(Color.RED).colour())
    }

    @Test
    fun agreeingStoresTheAcceptanceAndGoesOnAsANewUser() {
        val flow = LaunchFlow(GeologyDialog(activity))
        flow.start()
        assertTrue(flow.dialog.isShowing)
        assertEquals("用户协议与隐私政策", flow.dialog.findViewById<TextView>(R.id.privacy_title).text)
        // Agreeing closes the dialog, reports true once as a new user, and stores acceptance.
        flow.dialog.findViewById<View>(R.id.privacy_agree).performClick()
        assertFalse(flow.dialog.isShowing)
        assertEquals(listOf(true), flow.results)
        assertTrue(ServiceLocator.getInstance().privacyStore.isAccepted)
    }

    @Test
    fun refusingClosesTheApp() {
        // A MainActivity is built as well, because refusing is expected to finish it together with
        // the plain activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val flow = LaunchFlow(GuiGangDialog(main))
        flow.start()
        // Disagreeing reports nothing, leaves acceptance unset and finishes both activities.
        flow.dialog.findViewById<View>(R.id.privacy_disagree).performClick()
        assertEquals(emptyList<Boolean>(), flow.results)
        assertFalse(ServiceLocator.getInstance().privacyStore.isAccepted)
        assertTrue(main.isFinishing && activity.isFinishing)
    }
}

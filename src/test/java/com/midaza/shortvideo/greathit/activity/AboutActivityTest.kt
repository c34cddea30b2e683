/*
 * Robolectric tests of the about page, opened from the main screen. They check its version text
 * and its links to the agreement and privacy pages. They also check the hidden device-info line
 * revealed by tapping the app name, copying that line, and going back. The last test checks that
 * the original channel is kept when the CHANNEL setting changes. Each test starts with cleared
 * preferences.
 */
package com.midaza.shortvideo.greathit.activity

import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.TextView

import com.midaza.shortvideo.greathit.MainActivity
import com.midaza.shortvideo.greathit.R
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import testsupport.clearPrefs
import testsupport.toastTexts
import unnamed.ChannelHelper
import unnamed.ServiceLocator

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clearing before each test resets the privacy flag and the saved original channel.
     */
    @Before
    fun setUp() = clearPrefs()

    private fun openFromStartScreen(): AboutActivity {
        // Accepting the terms first lets the main screen skip the dialog, so tv_about is ready to
        // tap.
        ServiceLocator.getInstance().privacyStore.setAccepted(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_about).performClick()
        // The intent the main screen started is replayed to build the about activity, as the
        // system would.
        return Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun AboutActivity.tapAppName(times: Int) = repeat(times) { findViewById<View>(R.id.about_app_name).performClick() }

    private fun AboutActivity.clipboardText() =
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun showsVersionOpensPagesShowsAndCopiesDeviceInfoAndGoesBack() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val about = openFromStartScreen()
        assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.about_app_version).text)

        about.findViewById<View>(R.id.about_proto).performClick()
        var page = shadowOf(about).nextStartedActivity
        assertEquals(OnlineCustomerServiceWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(app.getString(R.string.url_user_agreement), page.getStringExtra(OnlineCustomerServiceWebViewActivity.EXTRA_URL))
        about.findViewById<View>(R.id.about_privacy).performClick()
        page = shadowOf(about).nextStartedActivity
        assertEquals(app.getString(R.string.url_privacy), page.getStringExtra(OnlineCustomerServiceWebViewActivity.EXTRA_URL))

        // Nine taps reveal the info line, as the next test checks step by step.
        about.tapAppName(9)
        val info = about.findViewById<TextView>(R.id.app_info)
        assertEquals(View.VISIBLE, info.visibility)
        // The channel and the original channel are joined by ===, followed by the campaign channel
        // and the ANDROID_ID set above.
        assertEquals("渠道：official===official 活动渠道：spring_festival 设备:a1b2c3d4 sdk版本:stand-in 1.0.0 ", info.text)
        info.performClick()
        // Tapping the line copies its whole text and confirms with a toast.
        assertEquals(info.text.toString(), about.clipboardText())
        assertEquals("复制成功", toastTexts().last())

        about.findViewById<View>(R.id.about_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun countsDownFromTheFifthTapAndShowsTheInfoOnTheNinth() {
        val about = openFromStartScreen()
        about.tapAppName(4)
        assertEquals(emptyList<String>(), toastTexts())
        about.tapAppName(4)
        // Taps five to eight each toast how many taps are left before the ninth: 3, 2, 1, then 0.
        assertEquals(listOf("还有3展示设备信息", "还有2展示设备信息", "还有1展示设备信息", "还有0展示设备信息"), toastTexts())
        assertEquals(View.GONE, about.findViewById<View>(R.id.app_info).visibility)
        about.tapAppName(1)
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.app_info).visibility)
        // The ninth tap reveals the line without adding a toast.
        assertEquals(4, toastTexts().size)
    }

    @Test
    fun emptyInfoLineCopiesNothing() {
        val about = openFromStartScreen()
        // Before it is revealed the line is empty, and tapping it copies nothing and shows no
        // toast.
        about.findViewById<View>(R.id.app_info).performClick()
        assertEquals(null, about.clipboardText())
        assertEquals(emptyList<String>(), toastTexts())
    }

    @Test
    fun originalChannelIsKeptWhenTheChannelSettingChanges() {
        assertEquals("official", ChannelHelper.getOriginalChannel(app))
        // Changes the installed package's CHANNEL meta-data, as an update from another channel
        // would.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("CHANNEL", "store_update")
        assertEquals("store_update", ChannelHelper.getChannel(app))
        assertEquals("official", ChannelHelper.getOriginalChannel(app))
        assertFalse(ChannelHelper.getOriginalChannel(app) == ChannelHelper.getChannel(app))
    }
}

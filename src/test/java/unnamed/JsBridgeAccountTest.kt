/*
 * Exercises JsBridge's account and page-opening calls as a web page would make them. setUp starts
 * the web host activity with a URL and takes the DWebView that is the content view's first child.
 * It then fetches the JsBridge registered under the default namespace and checks it is bound to
 * the host. Each call gets a RecordingHandler; the tests check its answers, toasts, started
 * activities and log lines. tearDown clears the sign-in info set through UMShareAPI so it cannot
 * carry into the next test.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings

import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity
import com.midaza.shortvideo.greathit.R
import com.umeng.socialize.UMShareAPI

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import testsupport.RecordingHandler
import testsupport.toastTexts
import wendu.dsbridge.DWebView

@RunWith(RobolectricTestRunner::class)
class JsBridgeAccountTest {

    private lateinit var host: OnlineCustomerServiceWebViewActivity
    private lateinit var bridge: JsBridge

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity::class.java,
            Intent().putExtra(OnlineCustomerServiceWebViewActivity.EXTRA_URL, "https://static.example/page.html")).setup().get()
        // Expects the DWebView to be the first child of `android.R.id.content`; the cast fails the
        // test otherwise.
        val webView = host.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as DWebView
        bridge = shadowOf(webView).getJavascriptInterface(DWebView.DEFAULT_NAMESPACE) as JsBridge
        // The bridge the page talks to must hold the hosting activity itself as its context.
        assertSame(host, bridge.context)
    }

    @After
    fun tearDown() = UMShareAPI.setSignedInUserInfoForTest(null)

    /**
     * Installs the package the bridge checks for into the shadow package manager; until then it
     * reads as not installed.
     */
    private fun installWechat() = shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    private fun openedPage() = shadowOf(host).nextStartedActivity

    @Test
    fun wechatSignInAnswersWithTheUserInfoOrNothing() {
        // A bridge built with a null context completes without an answer.
        val noContext = RecordingHandler()
        JsBridge(null).nyWechatLogin(JSONObject(), noContext)
        assertEquals(listOf(null), noContext.answers)

        val notInstalled = RecordingHandler()
        // Without the package installed, the call completes empty and shows exactly one toast.
        bridge.nyWechatLogin(JSONObject(), notInstalled)
        assertEquals(listOf(null), notInstalled.answers)
        assertEquals(1, toastTexts().size)

        installWechat()
        // Installed but with no sign-in info set, the sign-in fails and the call still completes
        // empty.
        val signInFails = RecordingHandler()
        bridge.nyWechatLogin(JSONObject(), signInFails)
        assertEquals(listOf(null), signInFails.answers)

        // With sign-in info set, the answer is a JSON object holding each entry of that map.
        UMShareAPI.setSignedInUserInfoForTest(mapOf("openid" to "o-123", "name" to "小明"))
        val signedIn = RecordingHandler()
        bridge.nyWechatLogin(JSONObject(), signedIn)
        val info = JSONObject(signedIn.answers.single()!!)
        assertEquals("o-123", info.getString("openid"))
        assertEquals("小明", info.getString("name"))
    }

    @Test
    fun wechatInstallCheckAndAccountSignIn() {
        val check = RecordingHandler()
        bridge.checkHasInstallWechat(JSONObject(), check)
        installWechat()
        // One handler collects both checks, before and after installing, so the answers read false
        // then true.
        bridge.checkHasInstallWechat(JSONObject(), check)
        assertEquals(listOf(false, true), check.answers.map { JSONObject(it!!).getBoolean("") })

        val failed = RecordingHandler()
        // Unlike nyWechatLogin, a failed sign-in here answers with false instead of completing
        // empty.
        bridge.wechatLogin(JSONObject(), failed)
        UMShareAPI.setSignedInUserInfoForTest(mapOf("openid" to "o-123"))
        val succeeded = RecordingHandler()
        bridge.wechatLogin(JSONObject(), succeeded)
        assertEquals(false, JSONObject(failed.answers.single()!!).getBoolean(""))
        assertEquals(true, JSONObject(succeeded.answers.single()!!).getBoolean(""))
    }

    @Test
    fun pagesOpenFromTheirSettings() {
        // The settings call opens this app's details page in system settings.
        bridge.goSettingPage(JSONObject())
        val settings = openedPage()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", host.packageName, null), settings.data)
        bridge.openPrivacySecurityPage(JSONObject(), RecordingHandler())
        // openPrivacySecurityPage is expected to start an intent identical to it, compared by
        // `toUri`.
        assertEquals(settings.toUri(0), openedPage().toUri(0))

        val opens = mapOf<Int, () -> Unit>(
            R.string.url_user_agreement to { bridge.openUserAgreement(JSONObject(), RecordingHandler()) },
            R.string.url_privacy to { bridge.openPrivacyPage(JSONObject(), RecordingHandler()) },
            R.string.url_feedback to { bridge.userFeedback(JSONObject(), RecordingHandler()) })
        // Each call opens the web activity with its string resource as the URL extra.
        for ((url, open) in opens) {
            open()
            val page = openedPage()
            assertEquals(OnlineCustomerServiceWebViewActivity::class.java.name, page.component!!.className)
            assertEquals(host.getString(url), page.getStringExtra(OnlineCustomerServiceWebViewActivity.EXTRA_URL))
        }
    }

    @Test
    fun scenePagesOpenWithThePagesJson() {
        val plain = JSONObject().put("scene", "task")
        val withGuides = JSONObject().put("", JSONObject().put("", true))
        // Each scene call logs "openScene" plus the JSON given under OrderManager's tag and starts
        // no activity.
        bridge.launchSceneSdkPage(plain)
        bridge.launchSceneSdkPage(withGuides)
        assertEquals(listOf("openScene $plain", "openScene $withGuides"),
            ShadowLog.getLogsForTag(OrderManager.TAG).map { it.msg })
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}

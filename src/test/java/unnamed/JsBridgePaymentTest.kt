/*
 * Exercises JsBridge's payment, app-jump, scanner, photo, location and helper calls. The bridge is
 * built directly around a web host activity, and each answer is read through a RecordingHandler.
 * `OrderManager.setPaidForTest` decides whether a payment reports completion. tearDown sets it
 * back to unpaid so each test starts unpaid. Later calls are checked through the host's
 * started-activity queue, toasts and logs. Location and photo answers arrive after the call
 * returns, through awaitAnswer or a delivered activity result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri

import com.google.gson.Gson
import com.journeyapps.barcodescanner.CaptureActivity
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity
import com.xiang.yun.common.base.services.function.FunctionInnerBuy

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.io.ByteArrayInputStream

import server.LocationServer
import testsupport.RecordingHandler
import testsupport.toastTexts

@RunWith(RobolectricTestRunner::class)
class JsBridgePaymentTest {

    private lateinit var controller: ActivityController<OnlineCustomerServiceWebViewActivity>
    private lateinit var host: OnlineCustomerServiceWebViewActivity
    private lateinit var bridge: JsBridge

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity::class.java).setup()
        host = controller.get()
        // Built with the host as context instead of being fetched from the page.
        bridge = JsBridge(host)
    }

    @After
    fun tearDown() = OrderManager.setPaidForTest(false)

    private fun install(pkg: String) = shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

    /**
     * Parses the only answer; fails if there are none or several.
     */
    private fun RecordingHandler.json() = JSONObject(answers.single()!!)

    @Test
    fun alipayAnswersUnpaidPaidOrBadInput() {
        val check = RecordingHandler()
        // One handler records the install check before and after the install, reading false then
        // true.
        bridge.checkHasInstallAlipay(JSONObject(), check)
        val notInstalled = RecordingHandler()
        // Before the install, aliPay does not complete the handler at all.
        bridge.aliPay(JSONObject().put("", 6), notInstalled)
        assertEquals(emptyList<String?>(), notInstalled.answers)
        install("com.eg.android.AlipayGphone")
        bridge.checkHasInstallAlipay(JSONObject(), check)
        assertEquals(listOf(false, true), check.answers.map { JSONObject(it!!).getBoolean("") })

        val unpaid = RecordingHandler()
        // Installed but unpaid: the answer is an empty object and a toast is shown.
        bridge.aliPay(JSONObject().put("", 6), unpaid)
        assertEquals("{}", unpaid.answers.single())
        assertEquals(listOf("支付未完成"), toastTexts())

        OrderManager.setPaidForTest(true)
        val paid = RecordingHandler()
        // When paid, the answer holds the Gson JSON of an OrderConfig whose number is 6 and whose
        // ID is "6", both taken from the 6 in the input.
        bridge.aliPay(JSONObject().put("", 6), paid)
        val order = FunctionInnerBuy.OrderConfig().apply { setCommodityNum(6); setCommodityID("6") }
        assertEquals(Gson().toJson(order), paid.json().getString(""))

        val badInput = RecordingHandler()
        // Input without the key the bridge reads answers an empty object and adds no toast, so the
        // count stays at the one from the unpaid try.
        bridge.aliPay(JSONObject().put("amount", 6), badInput)
        assertEquals("{}", badInput.answers.single())
        assertEquals(1, toastTexts().size)
    }

    @Test
    fun douyinOpensTheAppOrTheMarketOrAnswersZero() {
        // Null or empty input answers 0.
        for (page in listOf(null, JSONObject())) {
            val handler = RecordingHandler()
            bridge.jumpDouYin(page, handler)
            assertEquals(0, handler.json().getInt(""))
        }
        val handled = Uri.parse("snssdk1128://user/profile/1")
        // Registers an activity for the target URI with the action the bridge uses, so the bridge
        // starts that URI directly.
        shadowOf(host.packageManager).addResolveInfoForIntent(Intent().setData(handled).setAction(StringDecoder.decode("")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.ss.android.ugc.aweme"; name = "Main" } })
        bridge.jumpDouYin(JSONObject().put("", handled.toString()), RecordingHandler())
        assertEquals(handled, shadowOf(host).nextStartedActivity.data)

        // A URI with no handler makes the bridge start a fallback intent, compared whole by
        // `toUri`.
        bridge.jumpDouYin(JSONObject().put("", "https://v.example/video/1"), RecordingHandler())
        assertEquals(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode(""))).toUri(0),
            shadowOf(host).nextStartedActivity.toUri(0))
        // `checkActivities(true)` makes `startActivity` throw for intents nothing resolves, and
        // the bridge is expected to show a toast instead.
        shadowOf(host.application).checkActivities(true)
        bridge.jumpDouYin(JSONObject().put("", "https://v.example/video/1"), RecordingHandler())
        assertEquals(1, toastTexts().size)
    }

    @Test
    fun scannerAndAccountPagesOpenOverTheTopActivity() {
        bridge.goToScanCamera(JSONObject())
        // The scanner call opens CaptureActivity from the host.
        assertEquals(CaptureActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        bridge.deactivatingAccount(JSONObject(), RecordingHandler())
        // ShadowLog starts empty for each test, so `single()` proves the deactivation call logs
        // once, naming the host's `localClassName`.
        assertEquals("deactivate from " + host.localClassName,
            org.robolectric.shadows.ShadowLog.getLogsForTag(OrderManager.TAG).single().msg)
    }

    @Test
    fun pickedPhotoReachesThePageEncoded() {
        val handler = RecordingHandler()
        // Called on the class with no activity passed; the picker is still expected to be started
        // for result from the host.
        JsBridge.openSysPhoto(JSONObject(), handler)
        val picker = shadowOf(host).nextStartedActivityForResult
        // The picker must use the request code the test expects, or the result delivered below
        // would not be routed back.
        assertEquals(131, picker.requestCode)

        val image = Uri.parse("content://media/external/images/media/7")
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // A 4 × 4 PNG is served for the picked content URI.
        shadowOf(host.contentResolver).registerInputStream(image, ByteArrayInputStream(png))
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        // The page gets a JPEG data URL even though the picked file is a PNG.
        assertTrue(handler.json().getString("").startsWith("data:image/jpeg;base64,"))
    }

    @Test
    fun locationComesFromTheServerOrIsZero() {
        val noServer = RecordingHandler()
        // With no server listening, the answer arrives from another thread as 0. awaitAnswer pumps
        // the main looper for up to ten seconds.
        bridge.getLatAndLon(JSONObject(), noServer)
        assertEquals(0, JSONObject(noServer.awaitAnswer()!!).getInt(""))

        // The local server is stopped in finally, so a failed assertion does not leave it running
        // for later tests.
        val server = LocationServer(UrlHelper.buildUrl(""), 31.23, 121.47)
        try {
            val handler = RecordingHandler()
            bridge.getLatAndLon(JSONObject(), handler)
            // Both answers go under the same hidden key: the longitude, put last, is what stays.
            assertEquals(121.47, JSONObject(handler.awaitAnswer()!!).getDouble(""), 0.0)
        } finally {
            server.stop()
        }
    }

    @Test
    fun answerHelpersAndAltitude() {
        val handler = RecordingHandler()
        // Each helper answers the same handler once. False gives a JSON false, returnStringResult
        // is expected to answer true, and completeEmpty answers null.
        JsBridge.returnFalseResult(handler)
        JsBridge.returnStringResult(handler, "ok")
        JsBridge.completeEmpty(handler)
        assertEquals(listOf("{\"\":false}", "{\"\":true}", null), handler.answers)
        // Expected (1013.25 − 1000) × 100 / 12.7 = 1325 / 12.7 ≈ 104.3. The zero tolerance
        // requires the same float arithmetic.
        assertEquals((1013.25f - 1000f) * 100 / 12.7f, JsBridge.pressureToAltitude(bridge, 1000f), 0f)
    }
}

/*
 * Exposes native phone features to JavaScript in a web page through the DSBridge CompletionHandler
 * protocol. Each @JavascriptInterface method reads its arguments from a JSONObject and, where it
 * answers, passes a JSON string to handler.complete, either at once or later from a listener or
 * callback. Some methods reply directly (install checks, device mark, altitude, location). Others
 * open screens through ARouter, ServiceLocator's navigator or Android intents, or run flows such
 * as social login, ordering and photo picking that reply once an outside step ends. The context
 * field is the only instance state; several methods use ActivityUtils.getTopActivity() instead,
 * and the static helpers build common reply shapes and return kotlin Unit as null.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.renrilin.stepaward.business.web.LatLonBean;
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blizzard.tool.network.response.IResponse;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsBridge {

    /**
     * Set once in the constructor; nyWechatLogin and checkHasInstallWechat cast it to Activity, so
     * for those calls it must be an Activity or the cast throws ClassCastException.
     */
    public Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    /**
     * Replies with a one-field JSON object whose decoded key holds false. A JSONException is only
     * logged, and in that case the handler is never completed.
     */
    public static Unit returnFalseResult(CompletionHandler handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decode(""), false);
            handler.complete(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches platform info for SHARE_MEDIA.WEIXIN through UMShareAPI and replies with every
     * returned map entry copied into a flat JSON object. With a null context, or when the app is
     * not installed (after a short toast), it completes with no value. Error and cancel also
     * complete with no value, so each path except onStart sends one reply.
     */
    @JavascriptInterface
    public void nyWechatLogin(JSONObject obj, final CompletionHandler handler) {

        if (context == null) {
            handler.complete();
            return;
        }

        if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(decode(""));
            handler.complete();
            return;
        }

        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                JSONObject jsonObject = new JSONObject();
                // A JSONException on one entry skips only that entry; the remaining entries are
                // still copied before the reply.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.complete(jsonObject.toString());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                handler.complete();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                handler.complete();
            }
        });
        return;
    }

    /**
     * Replies with a single decoded key holding the install check for SHARE_MEDIA.WEIXIN, using
     * the same UMShareAPI call as nyWechatLogin.
     */
    @JavascriptInterface
    public void checkHasInstallWechat(JSONObject obj, final CompletionHandler handler) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(decode(""), UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN));
        handler.complete(jsonObject.toString());
    }

    /**
     * Hands login to the account service from ServiceLocator; both LoginSuccessCallback and
     * LoginErrorCallback wrap the handler, so the reply comes from whichever one the service
     * invokes.
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject obj, final CompletionHandler handler) throws JSONException {

        ServiceLocator.getInstance().getAccountService().loginWithWechat(context, new LoginSuccessCallback(handler), new LoginErrorCallback(handler));
    }

    @JavascriptInterface
    public void goSettingPage(JSONObject obj) {
        ServiceLocator.getInstance().getNavigator().openSettings(context);
    }

    /**
     * Places an order through OrderManager on the top activity, passing 2 and an OrderConfig built
     * from an integer and a string field of the argument. The reply holds a code, a decoded
     * message and a data value: code 200 with the Gson-serialized result on success, 0 with null
     * when the error callback fires, 1 with null when building or starting the order throws.
     * Nothing is sent when PayUtils.isAlipayInstalled returns false.
     */
    @JavascriptInterface
    public void aliPay(JSONObject obj, CompletionHandler handler) throws JSONException {
        if (!PayUtils.isAlipayInstalled(context)) {
            return;
        }
        // Final so both lambdas can capture it; the callbacks and the catch block all write into
        // this one object.
        final JSONObject jsonObject = new JSONObject();
        try {
            FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();
            // getInt and getString throw JSONException when the field is missing or not
            // convertible, which lands in the catch below and yields code 1.
            int cash = obj.getInt(decode(""));
            String commodityId = obj.getString(decode(""));
            orderConfig.setCommodityNum(cash);
            orderConfig.setCommodityID(commodityId);
            OrderManager.getInstance().orderWithCommodity(ActivityUtils.getTopActivity(), 2, orderConfig, result -> {
                try {
                    jsonObject.put(decode(""), 200);
                    jsonObject.put(decode(""), decode(""));
                    jsonObject.put(decode(""), new Gson().toJson(result));
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    // Inside the callbacks a JSONException is rethrown unchecked instead of being
                    // logged.
                    throw new RuntimeException(e);
                }
            }, throwable -> {
                try {
                    jsonObject.put(decode(""), 0);
                    jsonObject.put(decode(""), decode(""));
                    jsonObject.put(decode(""), null);
                    handler.complete(jsonObject.toString());
                    // The toast is shown after the reply has been sent, using the error object's
                    // own message.
                    ToastUtils.showShort(throwable.getErrorMessage());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Reached when reading the arguments or starting the order throws; code 1 separates
            // this from the callback error code 0.
            jsonObject.put(decode(""), 1);
            jsonObject.put(decode(""), decode(""));
            jsonObject.put(decode(""), null);
            handler.complete(jsonObject.toString());
        }
    }

    /**
     * Starts OrderManager.deactivate on the top activity only when one exists; the handler is not
     * completed on either path.
     */
    @JavascriptInterface
    public void deactivatingAccount(JSONObject obj, CompletionHandler handler) throws JSONException {
        if (ActivityUtils.getTopActivity() != null) {

            OrderManager.deactivate(ActivityUtils.getTopActivity());
        }
    }

    /**
     * Replies with a single decoded key holding PayUtils.isAlipayInstalled for the current
     * context.
     */
    @JavascriptInterface
    public void checkHasInstallAlipay(JSONObject obj, CompletionHandler handler) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(decode(""), PayUtils.isAlipayInstalled(context));
        handler.complete(jsonObject.toString());
    }

    @JavascriptInterface
    public void goToScanCamera(JSONObject jsonObject) {
        // The whole argument object is handed to a new ScanLauncher without any reply to the page.
        new ScanLauncher().launch(jsonObject);
    }

    /**
     * Routes to a decoded ARouter path carrying a fixed decoded extra and the container id read
     * from the argument, then registers the handler on GlobalBridge wrapped in JsCallbackAdapter
     * so a later GlobalBridge callback can complete it. A missing container id makes getString
     * throw; the exception is logged, nothing opens and no callback is registered.
     */
    @JavascriptInterface
    public void adVideo(JSONObject jsonObject, CompletionHandler completionHandler) {
        try {
            String containerId = jsonObject.getString(decode(""));
            ARouter.getInstance().build(decode(""))
                    .withString(decode(""), decode(""))
                    .withString(decode(""), containerId)
                    .navigation();
            GlobalBridge.instance.addCallback(new JsCallbackAdapter(completionHandler));
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Accepts the call and does nothing; the handler is never completed.
     */
    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject jsonObject, CompletionHandler completionHandler) {
    }

    @JavascriptInterface
    public void openUserAgreement(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        ServiceLocator.getInstance().getNavigator().openUserAgreement(context);
    }


    @JavascriptInterface
    public void openPrivacyPage(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        ServiceLocator.getInstance().getNavigator().openPrivacy(context);
    }

    /**
     * Opens the same settings screen as goSettingPage through ServiceLocator's navigator.
     */
    @JavascriptInterface
    public void openPrivacySecurityPage(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        ServiceLocator.getInstance().getNavigator().openSettings(context);
    }

    @JavascriptInterface
    public void openAboutUs(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        // Pure navigation to a decoded route with no extras and no reply.
        ARouter.getInstance().build(decode(""))
                .navigation();
    }

    @JavascriptInterface
    public void userFeedback(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        ServiceLocator.getInstance().getNavigator().openFeedback(context);
    }


    /**
     * Replies with a mark derived from the device id: the id from DeviceIdHelper is encrypted by
     * Encryptor with a decoded second argument, then prefixed with a decoded string under a
     * decoded key. With no top activity it returns without replying; any exception is logged and
     * likewise sends no reply.
     */
    @JavascriptInterface
    public void getMarkId(JSONObject jsonObject, CompletionHandler completionHandler) {
        if (ActivityUtils.getTopActivity() == null) return;
        try {
            String encode = Encryptor.getInstance().encrypt(DeviceIdHelper.getDeviceId(ActivityUtils.getTopActivity()), decode(""));
            JSONObject json = new JSONObject();
            json.put(decode(""), decode("") + encode);
            completionHandler.complete(json.toString());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }


    /**
     * Opens the given url with an intent whose action is decoded. When no activity resolves it, a
     * second intent on a decoded uri is tried, and a toast is shown if that also has no handler. A
     * reply of 0 under a decoded key is sent only when obj is null or the url is empty; the launch
     * paths do not complete the handler.
     */
    @JavascriptInterface
    public void jumpDouYin(JSONObject obj, CompletionHandler completionHandler) {
        JSONObject jsonObject = new JSONObject();
        if (obj == null) {
            try {
                jsonObject.put(decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(jsonObject.toString());
            return;
        }
        // optString returns an empty string for a missing key, so the isEmpty check below covers
        // both an absent and a blank url.
        String url = obj.optString(decode(""));
        if (TextUtils.isEmpty(url)) {
            try {
                jsonObject.put(decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            completionHandler.complete(jsonObject.toString());
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(decode(""));
            // resolveActivity is checked before starting, so only the fallback launch needs the
            // ActivityNotFoundException catch.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Uri uri = Uri.parse(decode(""));
                Intent marketIntent = new Intent(decode(""), uri);
                try {
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException anfe) {
                    ToastUtils.showShort(decode(""));
                }
            }
        }
    }

    /**
     * Opens a decoded ARouter route with the url (empty when the key is absent, per optString) and
     * a decoded boolean extra set to true. A null obj returns before any navigation; no path
     * completes the handler.
     */
    @JavascriptInterface
    public void jumpDouYinPage(JSONObject obj, CompletionHandler completionHandler) {
        JSONObject jsonObject = new JSONObject();
        if (obj == null) {
            try {
                jsonObject.put(decode(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        String url = obj.optString(decode(""));
        ARouter.getInstance().build(decode(""))
                .withString(decode(""), url)
                .withBoolean(decode(""), true)
                .navigation();
    }


    /**
     * Chooses between a customer-service web page and OrderManager.openScene. The web page opens
     * only when the argument has a guide object, the register channel equals a decoded value and
     * the guide's decoded flag is true. Every other case, including any exception in the checks,
     * passes the whole argument as a JSON string to openScene on the top activity.
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject obj) {
        try {
            JSONObject customerServiceGuides = obj.optJSONObject(decode(""));
            String registerChannel = obj.optString(decode(""));
            // optString yields an empty string for a missing channel, so equals never runs on null
            // here.
            if (customerServiceGuides == null || !registerChannel.equals(decode(""))){
                OrderManager.openScene(ActivityUtils.getTopActivity(),obj.toString());
                return;
            }
            boolean showGuide = customerServiceGuides.optBoolean(decode(""));
            if (showGuide){
                String guideLink = customerServiceGuides.optString(decode(""));
                OnlineCustomerServiceWebViewActivity.Companion.start( ActivityUtils.getTopActivity(), guideLink);
            }else{
                OrderManager.openScene( ActivityUtils.getTopActivity(),obj.toString());
            }


        } catch (Exception e) {
            e.printStackTrace();
            OrderManager.openScene( ActivityUtils.getTopActivity(),obj.toString());
        }

    }


    /**
     * Accepts the call and does nothing; neither this nor jumpContentPage completes the handler.
     */
    @JavascriptInterface
    public void getWechatMsg(JSONObject obj, CompletionHandler completionHandler) {
    }


    @JavascriptInterface
    public void jumpContentPage(JSONObject obj, CompletionHandler completionHandler) {
    }

    /**
     * Completes the handler with no value and then calls clear on GlobalBridge.instance, the same
     * object adVideo registers handlers on. Returns null in place of Unit.
     */
    public static Unit completeEmpty(CompletionHandler completionHandler) {
        completionHandler.complete();
        GlobalBridge.instance.clear();
        return null;
    }


    /**
     * Replies with result under one decoded key and true under another; a JSONException is logged
     * and no reply is sent.
     */
    public static Unit returnStringResult(CompletionHandler completionHandler, String result) {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(""), result);
            json.put(decode(""), true);
            completionHandler.complete(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Static, so it works on the top activity rather than context. It starts an image picker
     * intent on external image content with PhotoPicker.REQUEST_CODE and then sets PhotoPicker's
     * callback. When a bitmap arrives it replies with the encoded value under a decoded key, and
     * sends nothing when encodeBitmap returns null.
     */
    @JavascriptInterface
    public static void openSysPhoto(JSONObject jsonObject, CompletionHandler completionHandler) {
        Intent intent = new Intent(decode(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, decode(""));
        ActivityUtils.getTopActivity().startActivityForResult(intent, PhotoPicker.REQUEST_CODE);
        PhotoPicker.instance.setCallback(new PhotoPicker.Callback() {

            @Override
            public void onBitmapSelected(@NonNull Bitmap bitmap) {
                // encodeBitmap runs twice per bitmap: once here to test for null and again below
                // to build the value.
                if (PhotoPicker.instance.encodeBitmap(bitmap) == null) {
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(decode(""), PhotoPicker.instance.toJsonValue(PhotoPicker.instance.encodeBitmap(bitmap)));
                    completionHandler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Static access to altitudeFromPressure; getAltitude's listener calls it with JsBridge.this.
     */
    public static float pressureToAltitude(JsBridge bridge, float pressure) {
        return bridge.altitudeFromPressure(pressure);
    }

    // Rough altitude estimate from the difference to standard sea-level pressure
    public final float altitudeFromPressure(float pressure) {
        // With PRESSURE_STANDARD_ATMOSPHERE at 1013.25 and a reading of 1000, (13.25 * 100) / 12.7
        // gives about 104.3; readings above standard pressure give negative values.
        final float heightOffset = (SensorManager.PRESSURE_STANDARD_ATMOSPHERE - pressure) * 100 / 12.7f;
        return heightOffset;
    }

    /**
     * Registers a one-shot listener on the default pressure sensor. The first event replies with
     * the altitude and the raw pressure, both truncated to int: a reading of 1000.8 gives altitude
     * 98 and pressure 1000.
     */
    @JavascriptInterface
    public void getAltitude(JSONObject obj, final CompletionHandler handler) {
        SensorManager sensorManager = (SensorManager) ActivityUtils.getTopActivity().getSystemService(decode(""));
        Sensor altitudeMeter = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        SensorEventListener sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Unregistering before replying keeps later sensor events from completing the same
                // handler a second time.
                sensorManager.unregisterListener(this);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(decode(""), (int) pressureToAltitude(JsBridge.this, event.values[0]));
                    jsonObject.put(decode(""), (int) event.values[0]);
                    handler.complete(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(sensorEventListener, altitudeMeter, SensorManager.SENSOR_DELAY_GAME);
    }


    /**
     * Requests a decoded endpoint built by UrlHelper. It replies with latitude and longitude from
     * the LatLonBean, or with 0 under both keys on failure. A JSONException on either path is
     * logged and leaves the handler uncompleted.
     */
    @JavascriptInterface
    public void getLatAndLon(JSONObject obj, final CompletionHandler handler) {
        ApiFactory.create(UrlHelper.buildUrl(decode("")))
                .execute(new IResponse<LatLonBean>() {
                    @Override
                    public void onSuccess(LatLonBean latLongBean) {
                        reportLatLon(latLongBean);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(decode(""), 0);
                            jsonObject.put(decode(""), 0);
                            handler.complete(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Has no @Override and is called only from onSuccess above, keeping the
                    // success reply next to the failure reply.
                    public void reportLatLon(LatLonBean latLongBean) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(decode(""), latLongBean.getLatitude());
                            jsonObject.put(decode(""), latLongBean.getLongitude());
                            handler.complete(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}

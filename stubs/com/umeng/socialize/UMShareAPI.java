/*
 * Stand-in for the Umeng share SDK's UMShareAPI; the WeChat sign-in service is not rebuilt.
 * isInstall asks the PackageManager for the platform's app. getPlatformInfo fails unless a test's
 * own call has given it the signed-in user's info.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {

    private static final int ACTION_GET_INFO = 2;

    private static Map<String, String> signedInUserInfo;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context.getApplicationContext());
    }

    /** For tests only: the user info that sign-in answers with; null makes it fail again. */
    public static void setSignedInUserInfoForTest(Map<String, String> userInfo) {
        signedInUserInfo = userInfo;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            context.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Answers at once from the info a test has set, while Umeng signs in through the platform app.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        if (signedInUserInfo == null) {
            listener.onError(media, ACTION_GET_INFO, new IllegalStateException("sign-in service not available"));
        } else {
            listener.onComplete(media, ACTION_GET_INFO, new HashMap<>(signedInUserInfo));
        }
    }
}

/*
 * Asks UMShareAPI for the WeChat user's profile and passes the outcome to one of two callbacks. A
 * completed request sends the profile map to the success callback, and an error or cancel goes to
 * the error callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Signs the user in with WeChat through UMShareAPI.
 */
public class AccountService {

    public void loginWithWechat(Context context, LoginSuccessCallback onSuccess, LoginErrorCallback onError) {
        // The context must be an Activity, or the cast fails before the request starts.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> userInfo) {
                onSuccess.onSuccess(userInfo);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                onError.onError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                // A cancel reaches the error callback with a null throwable.
                onError.onError(null);
            }
        });
    }
}

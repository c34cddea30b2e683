/*
 * Turns the sign-in profile map into JSON object text and returns it to the waiting web page
 * through JsBridge.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Map;

import wendu.dsbridge.CompletionHandler;

/**
 * Answers the web page with the signed-in user's info.
 */
public class LoginSuccessCallback {

    private final CompletionHandler handler;

    public LoginSuccessCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    public void onSuccess(Map<String, String> userInfo) {
        JsBridge.returnStringResult(handler, new JSONObject(userInfo).toString());
    }
}

/*
 * Stand-in for DSBridge's DWebView (DSBridge is not served): a WebView with JavaScript on, whose
 * bridge objects are registered as the page's JavaScript interfaces.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class DWebView extends WebView {

    public static final String DEFAULT_NAMESPACE = "_dsbridge";

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        // Exposes each object directly, while DSBridge dispatches through one bridge object.
        addJavascriptInterface(object, namespace == null ? DEFAULT_NAMESPACE : namespace);
    }
}

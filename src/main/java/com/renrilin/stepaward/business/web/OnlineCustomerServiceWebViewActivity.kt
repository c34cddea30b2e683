/*
 * Shows one web page full screen in a DWebView whose script can call the JsBridge methods. start
 * opens it with the address passed in EXTRA_URL. Activity results are forwarded to PhotoPicker,
 * which acts only on its own request code.
 */
package com.renrilin.stepaward.business.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import unnamed.JsBridge
import unnamed.PhotoPicker
import wendu.dsbridge.DWebView

/**
 * 网页页面：加载链接，网页通过 JsBridge 调用应用
 */
class OnlineCustomerServiceWebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = DWebView(this)
        setContentView(webView)
        webView.addJavascriptObject(JsBridge(this), null)
        // A missing extra loads the empty address instead of failing.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.instance.onActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, OnlineCustomerServiceWebViewActivity::class.java).putExtra(EXTRA_URL, url)
            // A context that is not an Activity, such as the application, has no task to start
            // into, so the new-task flag is needed.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

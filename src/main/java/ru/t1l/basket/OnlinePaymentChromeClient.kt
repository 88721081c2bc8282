/*
 * Chrome client for the payment WebView; its JavaScript alert handler defers entirely to the
 * default WebChromeClient behaviour.
 */
package ru.t1l.basket

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class OnlinePaymentChromeClient internal constructor() : WebChromeClient() {
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return super.onJsAlert(view, url, message, result)
    }
}

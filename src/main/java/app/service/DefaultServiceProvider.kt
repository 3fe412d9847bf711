package app.service

import android.app.Activity
import android.webkit.WebView

/**
 * Shows the result, a view address, in a WebView that fills the activity.
 */
class DefaultServiceProvider : ServiceProvider {
    override fun show(activity: Activity, result: String) {
        val webView = WebView(activity)
        activity.setContentView(webView)
        webView.loadUrl(result)
    }
}

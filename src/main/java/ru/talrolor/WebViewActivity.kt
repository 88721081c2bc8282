/*
 * Shows the URL passed in the intent, under the intent's title, in a WebView that stays hidden
 * behind a progress bar while a page loads. Two flags drive the flow. loadFailed is set when an
 * error's URL matches the starting URL, and it keeps the view hidden once loading ends. pageReady
 * is set after a finish with no error, and it makes the client refuse further navigation. An
 * indefinite snackbar reports the error, and its action clears loadFailed and reloads.
 */
package ru.talrolor

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isVisible

import app.basket.EdgeToEdgeActivity
import ru.t1l.common.extension.dataBinding as binding
import app.ui2.setInsetsListener
import app.ui2.withBackgroundColor
import app.ui2.setProgressColor

import com.google.android.material.snackbar.Snackbar

import ru.ollis.R
import app.databinding.screens.WebProgressBinding as WebViewActivityBinding
class WebViewActivity : EdgeToEdgeActivity() {

    /**
     * Starting address from the intent; an error counts only when its URL equals this string
     * exactly.
     */
    private var url: String = ""
    /**
     * Set by showLoadError and cleared by retryLoad; onPageFinished reads it to choose visibility
     * and pageReady.
     */
    private var loadFailed = false
    private var errorSnackbar: Snackbar? = null
    /**
     * While true, both shouldOverrideUrlLoading overrides return true, so WebView cancels the
     * navigation; a later finish that follows an error sets it back to false.
     */
    private var pageReady = false

    companion object

    private val binding by binding<WebViewActivityBinding>(R.layout.web_view_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.appBarBinding.toolbar)
        binding.progressBar.setProgressColor(R.color.colorAccent)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra falls back to an empty string.
        url = intent.getStringExtra("url").orEmpty()
        title = intent.getStringExtra("title").orEmpty()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                super.onPageFinished(view, pageUrl)
                binding.progressBar.setVisibility(View.INVISIBLE)
                // After a failed load the WebView stays hidden, so only the snackbar shows.
                binding.webView.isVisible = !loadFailed
                pageReady = !loadFailed
            }

            override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                super.onPageStarted(view, pageUrl, favicon)
                binding.progressBar.setVisibility(View.VISIBLE)
                // Hides the old content during a load; onPageFinished decides whether the view
                // comes back.
                binding.webView.setVisibility(View.INVISIBLE)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // Calling super matters: the framework default forwards main-frame errors to the
                // deprecated overload below, which shows the snackbar.
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    // Only an HTTP error on the exact starting URL counts; a failing image or
                    // script at another address is ignored.
                    showErrorIfUrlMatches(request?.url?.toString())
            }

            // Once the first page has loaded successfully, further navigation is blocked.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean = pageReady

            @Deprecated("")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                Log.e("WebViewActivity", description ?: "unknown")
                // Uses the same exact-URL check, so a failing sub-resource is only logged.
                showErrorIfUrlMatches(failingUrl)
            }

            // Older-API form of the override above, returning the same flag.
            @Deprecated("")
            override fun shouldOverrideUrlLoading(view: WebView?, requestUrl: String?): Boolean =
                pageReady
        }

        setInsetsTarget(findViewById(R.id.appbar))
        // The lambda applies the bottom inset as a bottom margin, and only when the layout params
        // support margins.
        binding.webView.setInsetsListener(
            binding.webView.paddingBottom,
            { bottomMarging: Int ->
                val params = binding.webView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.bottomMargin = bottomMarging
                    binding.webView.layoutParams = params
                }
            },
            false,
            true,
            false
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back; the item still goes to super, which supplies the
        // returned result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The WebView pauses before the activity does and resumes after it in onResume.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    private fun showErrorIfUrlMatches(errorUrl: String?) {
        if (errorUrl != null && errorUrl == url)
            showLoadError()
    }

    private fun showLoadError() {
        // The flag is set even when a snackbar is already up, so repeated errors keep the page
        // hidden without stacking snackbars.
        loadFailed = true

        if (errorSnackbar?.isShownOrQueued() == true) return

        errorSnackbar = Snackbar
            .make(binding.webView, R.string.url_loading_error, Snackbar.LENGTH_INDEFINITE)
            .withBackgroundColor(R.color.colorWhite)
            .setAction(R.string.update_text) { view -> retryLoad(view) }
            .also { snackbar -> snackbar?.show() }
    }

    /**
     * Clears the flag before reloading so the next onPageFinished can show the page; the action
     * click dismisses the snackbar, and dropping the reference lets the next error build a new
     * one.
     */
    private fun retryLoad(view: View?) {
        loadFailed = false
        binding.webView.reload()
        errorSnackbar = null
    }
}

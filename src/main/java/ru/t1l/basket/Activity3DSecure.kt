/*
 * Shows a 3-D Secure confirmation page in a WebView and finishes with RESULT_OK once the page flow
 * reaches a finishing address. onCreate reads the auth URL, the confirming URL and optional ACS
 * data from the intent extras, then either POSTs the ACS data as a form body or simply loads the
 * auth URL. The WebViewClient shows the progress bar on each page start and the page on each
 * finish, checking every finished URL against the pscb prefix and the confirming URL. Back and the
 * home button step back through the WebView history before leaving the activity.
 */
package ru.t1l.basket

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ru.t1l.common.extension.dataBinding
import ru.ollis.R
import app.databinding.screens.WebPaymentBinding as Activity3dsBinding
/**
 * 3DS verification show activity
 */
class Activity3DSecure : AppCompatActivity() {
    private val binding: Activity3dsBinding by dataBinding(R.layout.activity_3ds)

    /**
     * Overwritten with each finished page URL, so after the first load it no longer holds the
     * intent value.
     */
    private var authUrl = ""
    private var confirmingUrl: String? = null
    private var acsData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            authUrl = intent.getStringExtra(AUTH_URL).orEmpty()
            confirmingUrl = intent.getStringExtra(CONFIRMING_URL)
            acsData = intent.getStringExtra(ACS_DATA)
        }

        setSupportActionBar(binding.appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.payment_confirmation)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                authUrl = url
                // A finished page under the pscb.ru payment host counts as success, whatever the
                // confirming URL is.
                if (url.startsWith("https://pay.pscb.ru")) {
                    setResult(RESULT_OK)
                    finish()
                } else
                    if (authUrl.contains(confirmingUrl.toString())) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        showWebView()
                    }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }
        }

        if (acsData != null) {
            // With ACS data the body is MD, PaReq and TermUrl as a form; if the JSON cannot be
            // parsed, fromJson gives null and an empty body is posted.
            val postBody = Query3ds.fromJson(acsData!!)?.toUrlEncoded().orEmpty()
            binding.webView.postUrl(authUrl, postBody.toByteArray())
        } else {
            binding.webView.loadUrl(authUrl)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payment_confirmation, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else if (item.itemId == R.id.reload) {
            binding.webView.reload()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    private fun showProgress() {
        binding.webView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the page and then the WebView timers, which are shared by every WebView in the
        // process; onResume restores them in the reverse order.
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    companion object {
        private const val AUTH_URL = "3ds_auth_url"
        private const val CONFIRMING_URL = "confirming_url"
        private const val ACS_DATA = "acs_data"
    }
}

/*
 * Hosts an online payment page in a WebView and reports the outcome to the caller as an activity
 * result. start() passes the payment URL and the confirming URL as extras, and onCreate cancels at
 * once if either is missing, otherwise configures the WebView and loads the URL. The WebViewClient
 * gives RESULT_OK when a finished page contains the confirming URL, hands bank QR links to other
 * apps, maps YooMoney success or failure pages to a result, and offers a reload on load errors.
 * Certificates the system does not trust are checked against root and sub certificates bundled as
 * raw resources before the load may go on.
 */
package ru.t1l.basket

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.regex.PatternSyntaxException
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import logging.Logger
import pemcert.stripPemHeaders as removePemHeaders
import pro.userx.UserX
import ru.ollis.R
import app.ui2.withBackgroundColor
import app.ui2.setProgressColor

/**
 * Online payment. With this activity confirms or cancels payment.
 */
class OnlinePaymentActivity : AppCompatActivity() {
    private var webView: WebView? = null
    private var confirmingUrl: String? = null
    private var progressBar: ProgressBar? = null
    private var appBar: View? = null

    val bankUrlPattern: String = "bank.*://qr.nspk.ru/.*"
    /**
     * Alternation: the first branch is a YooMoney v2 payment URL containing success, the second
     * any URL containing failure; shouldOverrideUrlLoading also uses the part before the bar on
     * its own to tell success from failure.
     */
    val yoomoneyUrlPattern: String = "https://yoomoney.ru/checkout/payments/v2/.*success|.*failure.*"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.online_payment)

        var url: String? = null

        run {
            url = intent.getStringExtra(URL)
            confirmingUrl = intent.getStringExtra(CONFIRMING_URL)
        }

        webView = findViewById(R.id.web_view)
        UserX.addSensitiveView(webView!!)

        // Missing extras end the activity as cancelled; webView is already found at this point, so
        // the lifecycle methods that use webView!! still work after this early finish.
        if (url == null || confirmingUrl == null) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            progressBar = findViewById(R.id.payment_progress_bar)
            appBar = findViewById(R.id.appbar)

            progressBar?.setProgressColor(R.color.colorAccent)
            appBar?.findViewById<Toolbar>(R.id.toolbar)?.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
                setNavigationOnClickListener { onBackPressed() }
            }

            webView!!.settings.javaScriptEnabled = true
            webView!!.settings.loadWithOverviewMode = true
            webView!!.settings.useWideViewPort = true
            webView!!.settings.domStorageEnabled = true
            webView!!.webChromeClient = OnlinePaymentChromeClient()
            webView!!.webViewClient = object : WebViewClient() {
                // Built when the client is created, during onCreate; a missing raw certificate
                // resource makes openRawResource throw here.
                private val trustManagerFactory: TrustManagerFactory = buildTrustManagerFactory()

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // A confirmingUrl of "/done" matches any finished URL that contains "/done",
                    // such as one ending "/pay/done?id=1", giving RESULT_OK; any other page is
                    // just shown.
                    if (url?.contains(confirmingUrl!!) == true) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        showWebView()
                    }
                }

                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showProgress()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    showLoadError()
                }

                // An untrusted certificate is accepted only if it validates against the bundled certificates
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
                    var valid = false
                    // Only an untrusted-issuer error with no host-name mismatch is considered;
                    // every other SSL error, or a failure anywhere in the check, cancels the load.
                    if (error.primaryError == SslError.SSL_UNTRUSTED && !error.hasError(SslError.SSL_IDMISMATCH)) {
                        val certificate: SslCertificate = error.certificate
                        try {
                            // The X509Certificate is read through reflection from SslCertificate's
                            // private mX509Certificate field; if that field is absent, the
                            // exception is logged and the load is cancelled.
                            val x509CertificateField = certificate.javaClass.getDeclaredField("mX509Certificate")
                            x509CertificateField.isAccessible = true
                            val x509Certificate = x509CertificateField.get(certificate)
                            // Only the server's own certificate is checked, as a one-element
                            // chain, so trust has to follow from the bundled certificates alone.
                            val chain: Array<X509Certificate> = arrayOf(x509Certificate as X509Certificate)
                            for (trustManager: TrustManager in trustManagerFactory.trustManagers)
                                if (trustManager is X509TrustManager) {
                                    try {
                                        // The first X509TrustManager that accepts the chain ends
                                        // the loop; a rejection from one only moves on to the
                                        // next.
                                        trustManager.checkServerTrusted(chain, "generic")
                                        valid = true
                                        break
                                    } catch (_: Exception) {
                                    }
                                }
                        } catch (ex: Exception) {
                            Logger.d(ex)
                        }
                    }
                    if (valid) {
                        handler.proceed()
                    } else {
                        handler.cancel()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    showLoadError()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // The bank link is handed to any installed app that can open it and is never
                    // loaded in the page; with no such app, nothing happens.
                    if (matchesUrlPattern(bankUrlPattern, url.orEmpty())) {
                        val intent = Intent()
                        intent.data = Uri.parse(url)
                        if (intent.resolveActivity(packageManager) != null)
                            startActivity(intent)
                        return true
                    } else if (matchesUrlPattern(yoomoneyUrlPattern, url.orEmpty())) {
                        // Cutting at the bar leaves only the success branch: a URL ending
                        // "/v2/abc/success" gives RESULT_OK, while one containing only "failure"
                        // matched the full pattern but not this half and gives RESULT_CANCELED.
                        val succeeded = matchesUrlPattern(yoomoneyUrlPattern.substringBefore('|'), url.orEmpty())
                        setResult(if (succeeded) RESULT_OK else RESULT_CANCELED)
                        finish()
                        return true
                    } else
                        return false
                }
            }
            loadUrl(url!!)
        }
    }

    /**
     * Returns true when the pattern occurs anywhere in url, ignoring case; an invalid pattern
     * counts as no match instead of throwing.
     */
    private fun matchesUrlPattern(pattern: String, url: String): Boolean = try {
        val regex = pattern.toRegex(RegexOption.IGNORE_CASE)
        regex.find(url) != null
    } catch (e: PatternSyntaxException) {
        false
    }

    private fun loadUrl(url: String) {
        webView!!.loadUrl(url)
    }

    private fun showLoadError() {
        // The snackbar stays until dismissed, and its action reloads the current page, which
        // starts the progress and finish cycle again.
        Snackbar.make(webView!!, R.string.url_loading_error, Snackbar.LENGTH_INDEFINITE)
            .withBackgroundColor(R.color.colorWhite)
            .setAction(R.string.update_text) { webView!!.reload() }
            .show()
    }

    private fun showProgress() {
        webView!!.visibility = View.GONE
        progressBar!!.visibility = View.VISIBLE
    }

    private fun showWebView() {
        webView!!.visibility = View.VISIBLE
        progressBar!!.visibility = View.GONE
    }

    override fun onDestroy() {
        webView!!.destroy()
        webView = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView!!.onPause()
        webView!!.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        // Timers are resumed before the WebView, mirroring the order in onPause, and are shared by
        // every WebView in the process.
        webView!!.resumeTimers()
        webView!!.onResume()
    }

    private fun buildTrustManagerFactory(): TrustManagerFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")

        val certInputStreams = certNames
            .map(::openCertStream)

        // load(null, null) creates an empty store; each bundled certificate is added as a trusted
        // entry under its name, root or sub, and its stream is closed after parsing.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            certInputStreams.forEachIndexed(
                action = { i, inputStream ->
                    val cert = inputStream.use { certificateFactory.generateCertificate(it) }
                    setCertificateEntry(certNames[i], cert)
                }
            )
        }
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
    }

    /**
     * Reads the raw resource named certName, decodes its bytes as ISO-8859-1, which maps each byte
     * to one character, trims indentation, passes the text through removePemHeaders and
     * Base64-decodes what remains into the bytes CertificateFactory parses.
     */
    private fun openCertStream(certName: String): InputStream = certName
        .let {
            val resourceId = resources.getIdentifier(certName, "raw", packageName)
            resources.openRawResource(resourceId)
        }
        .let {
            it.readBytes().toString(StandardCharsets.ISO_8859_1)
        }
        .let { it.trimIndent() }
        .removePemHeaders()
        .pemToStream()

    private fun String.pemToStream(): InputStream =
        Base64.decode(this, Base64.NO_WRAP)
            .let { ByteArrayInputStream(it) }

    companion object {
        private const val URL = "url"
        private const val CONFIRMING_URL = "confirming_url"
        private val certNames = listOf("root", "sub")

        /**
         * The fragment must be attached, since its context builds the intent; the result comes
         * back to the fragment's onActivityResult under requestCode.
         */
        fun start(context: Fragment, url: String, confirmingUrl: String, requestCode: Int) {
            val intent = Intent(context.context, OnlinePaymentActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(CONFIRMING_URL, confirmingUrl)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }
}

/*
 * Builds two TLS contexts at construction, each trusting only the certificates in one bundled raw
 * resource keystore. Subclasses then pass one of them to applySsl for their HTTPS connections.
 * Once the clock passes CERT_EXPIRATION, both loads are skipped and the contexts stay null, so
 * applySsl leaves the platform's default socket factory in place. The constructor loads the
 * contexts before initializing preferences and server URLs.
 */
package app.tracking;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import pro.userx.R;
import pro.userx.ServerUrls;

public abstract class SslBaseTask {

  protected final Context context;
  /**
   * Null if loading was skipped or failed.
   */
  protected SSLContext consoleSslContext;
  protected SSLContext cloudSslContext;

  /**
   * After this timestamp (2021-12-11 UTC) the bundled certificates are not loaded
   */
  private final static long CERT_EXPIRATION = 1639180800000L;

  public SslBaseTask(Context context) {
    this.context = context;

    loadConsoleSsl();
    loadCloudSsl();

    Preferences.getInstance(this.context);

    ServerUrls.init(this.context);
  }

  private void loadCloudSsl() {
    // Past the cutoff the method returns early and cloudSslContext stays null.
    if (TimeUtils.getTimeMillis() > CERT_EXPIRATION) return;

    // Load certificate from res/raw folder
    InputStream caInput = null;
    try {
      caInput = context.getResources().openRawResource(R.raw.api_cloud);
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // The keystore is loaded with a null password, so no integrity check is done on the
      // resource.
      keyStore.load(caInput, null);

      String algorithm = TrustManagerFactory.getDefaultAlgorithm();
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
      trustManagerFactory.init(keyStore);
      cloudSslContext = SSLContext.getInstance("TLS");
      // Only the trust managers are set; key managers and the random source are left to the
      // defaults.
      cloudSslContext.init(null, trustManagerFactory.getTrustManagers(), null);
    } catch (Exception e) {
      // On any failure the context stays null, and applySsl then falls back to the default.
      Logger.logErrorForced("BaseTask", "Unable to init api_cloud ssl", e);
    } finally {
      // The stream is closed in every case, and close errors are only printed.
      if (caInput != null) {
        try {
          caInput.close();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  private void loadConsoleSsl() {
    if (TimeUtils.getTimeMillis() > CERT_EXPIRATION) return;

    InputStream caInput = null;
    try {
      caInput = context.getResources().openRawResource(R.raw.api_console);
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      keyStore.load(caInput, null);

      String algorithm = TrustManagerFactory.getDefaultAlgorithm();
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
      trustManagerFactory.init(keyStore);
      consoleSslContext = SSLContext.getInstance("TLS");
      consoleSslContext.init(null, trustManagerFactory.getTrustManagers(), null);
    } catch (Exception e) {
      Logger.logErrorForced("BaseTask", "Unable to init api_console ssl", e);
    } finally {
      if (caInput != null) {
        try {
          caInput.close();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * Plain HTTP connections are left unchanged and only logged.
   */
  protected void applySsl(HttpURLConnection connection, SSLContext sslContext) {
    if (connection instanceof HttpsURLConnection) {
      HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;

      if (sslContext == null) {
        // keep the platform's default certificate and hostname checks
        Logger.logWarning("BaseTask", "SSLContext is null! Using default SSL socket factory!");
      } else {
        Logger.logWarning("BaseTask", "Initialized secured SSL socket factory");
        httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
      }
      return;
    }

    Logger.logWarning("BaseTask", "Using http connection!");
  }
}

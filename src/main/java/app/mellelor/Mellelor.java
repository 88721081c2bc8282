/*
 * Builds chat session holders. newBuilder returns a SessionBuilder whose setters store settings
 * and return the builder for chaining. build checks the required settings, then passes every
 * stored value to k0_2.k, which returns the MellelorSessionHolder. Context, account name and
 * location are required, and a push token also needs a push system other than NONE. enableLogging
 * passes a log file name on to InternalUtils.
 */
package app.mellelor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import ru.mellelor.android.sdk.impl.InternalUtils;
import ru.mellelor.android.sdk.impl.b0_2;
import ru.mellelor.android.sdk.impl.k0_2;

public abstract class Mellelor {
  public static SessionBuilder newBuilder() {
    return new SessionBuilder();
  }

  /**
   * The file name goes to InternalUtils, and the method always returns null.
   */
  public static LogHandle enableLogging(String logFileName) {
    InternalUtils.o(logFileName);
    return null;
  }

  public static class SessionBuilder {
    private String accountName;
    private String location;
    private String sessionKey;
    private Context context;
    private SharedPreferences preferences;
    private ChatListener listener;
    private NetworkListener connectionListener;
    private PushSystem pushSystem;
    private String pushToken;
    private String visitorFieldsUrl;
    private b0_2 deviceIdHolder;
    private String deviceId;
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;
    private long timeout;
    private boolean useSsl;
    private String clientName;
    private String title;
    String appVersion = "";
    private boolean pushEnabled = true;

    public enum LogLevel {
      VERBOSE,
      DEBUG,
      INFO,
      WARNING,
      ERROR
    }

    private SessionBuilder() {
      // Pushes start disabled, so a builder that never calls setPushSystem2 with FCM cannot take a
      // push token.
      this.pushSystem = PushSystem.NONE;
    }

    public SessionBuilder setAccountName2(String accountName) {
      // Required setters throw NullPointerException on null, while build separately reports unset
      // required values with IllegalArgumentException.
      Objects.requireNonNull(accountName);
      this.accountName = accountName;
      return this;
    }

    public SessionBuilder setLocation2(String location) {
      Objects.requireNonNull(location);
      this.location = location;
      return this;
    }

    public SessionBuilder setContext2(Context context) {
      Objects.requireNonNull(context);
      this.context = context;
      return this;
    }

    public SessionBuilder setListener(ChatListener listener) {
      Objects.requireNonNull(listener);
      this.listener = listener;
      return this;
    }

    public SessionBuilder setConnectionListener(NetworkListener listener) {
      // Null is accepted here, unlike in the required setters.
      this.connectionListener = listener;
      return this;
    }

    public SessionBuilder setPushSystem2(PushSystem pushSystem) {
      Objects.requireNonNull(pushSystem);
      // The deprecated GCM is stored as NONE, so FCM is the only value that keeps pushes on.
      this.pushSystem = pushSystem == PushSystem.GCM ? PushSystem.NONE : pushSystem;
      return this;
    }

    public SessionBuilder setPushToken(String pushToken) {
      // The token is checked against the push system only in build, so these setters may be called
      // in any order.
      this.pushToken = pushToken;
      return this;
    }

    public SessionBuilder setTitle(String title) {
      Objects.requireNonNull(title);
      this.title = title;
      return this;
    }

    public SessionBuilder setVisitorFieldsUrl(String visitorFieldsUrl) {
      Objects.requireNonNull(visitorFieldsUrl);
      this.visitorFieldsUrl = visitorFieldsUrl;
      return this;
    }

    public SessionBuilder setDeviceId(String deviceId) {
      Objects.requireNonNull(deviceId);
      // The id is kept wrapped in a b0_2 holder in deviceIdHolder; the deviceId field is left as
      // it was.
      this.deviceIdHolder = new b0_2(deviceId);
      return this;
    }

    public MellelorSessionHolder build() {
      // Checks run in this order, so when several required values are missing, only the first one
      // is reported, starting with context.
      if (context == null) {
        throw new IllegalArgumentException("context can't be null! Use setContext() to set appropriate context");
      }
      if (accountName == null) {
        throw new IllegalArgumentException("account name can't be null! Use setAccountName() to set appropriate account name");
      }
      if (location == null) {
        throw new IllegalArgumentException("location can't be null! Use setLocation() to set appropriate location");
      }
      // Example: setPushSystem2(GCM) followed by setPushToken with any non-null token fails here,
      // since GCM was stored as NONE.
      if (pushToken != null && pushSystem == PushSystem.NONE) {
        throw new IllegalArgumentException("can't set push token with disabled pushes. Use setPushSystem() to enable pushes");
      } else return k0_2.k(context, preferences, accountName,
                location, sessionKey,
                deviceIdHolder, deviceId,
                title, clientName,
                visitorFieldsUrl, listener,
                connectionListener, pushSystem,
                pushToken, pushEnabled, useSsl,
                sslSocketFactory, trustManager,
                appVersion, null,
                timeout, null);
    }
  }

  public enum PushSystem {
    NONE,
    FCM,
    @Deprecated
    GCM
  }
}

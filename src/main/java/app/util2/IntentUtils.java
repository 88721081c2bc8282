/*
 * Static helpers that launch dialer, browser, basket and mail activities and hide the soft
 * keyboard. Most launches go through startActivitySafely, which logs a failure and reports it to
 * an optional ActivityCallback instead of throwing. sendMail calls startActivity directly.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import ru.ollis.R;
import ru.t1l.feature.basket.ui.BasketActivity;

public abstract class IntentUtils {
  
  public static void dialNumber(final Context context, final String phoneNumber) {
    // ACTION_DIAL only fills in the dialer and places no call. NEW_TASK lets a non-Activity
    // context start it.
    final Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivitySafely(context, dial, null);
  }
  
  public static void hideKeyboard(@Nullable final Context context, @Nullable final View focus) {
    // Does nothing if either argument is null or the input method service is unavailable.
    if (focus != null && context != null) {
      final InputMethodManager imm = (InputMethodManager) context
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(focus.getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }
  
  public static void openUrl(final Context context, final String url) {
    // A null url is ignored, and a url no app can open is only logged by startActivitySafely.
    if (url != null) {
      final Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivitySafely(context, viewIntent, null);
    }
  }
  
  public static void openBasket(final Context context) {
    final Intent intentBasket = new Intent(context, BasketActivity.class);
    startActivitySafely(context, intentBasket, null);
  }
  
  public static void sendMail(final Context context, final Uri to) {
    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    emailIntent.setData(to);
    // Exceptions from startActivity propagate to the caller here.
    context.startActivity(Intent.createChooser(emailIntent,
        context.getString(R.string.deep_link_mail_with)));
  }
  
  public static void sendMailTo(
      final Context context,
      final String email) {
    // The string is parsed as a whole URI, so it should already start with mailto:.
    IntentUtils.sendMail(context, Uri.parse(email));
  }
  
  public static void startActivitySafely(final Context context, final Intent intent,
      @Nullable final ActivityCallback callback) {
    try {
      context.startActivity(intent);
      if (callback != null) {
        // onSuccess runs inside the try, so if it throws, onFailure also runs.
        callback.onSuccess();
      }
    } catch (Exception exception) {
      Log.w(IntentUtils.class.getSimpleName(), "Can't start intent " + intent.toString(),
          exception);
      if (callback != null) {
        callback.onFailure();
      }
    }
  }
  
  public interface ActivityCallback {
    
    void onSuccess();
    
    void onFailure();
  }
}

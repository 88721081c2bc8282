/*
 * Uploads the host app's launcher icon to the server. The icon drawable is fetched through the
 * package manager, turned into a bitmap, PNG-encoded, Base64-encoded and wrapped in an
 * UploadAppIconRequest. ApiJson serialises that request into the body of a JSON POST to
 * api/uploadAppIcon under the base URL picked for the stored API key. upload() blocks on the
 * network and logs, rather than throws, any exception or out-of-memory error.
 */
package app.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pro.userx.ServerUrls;
import pro.userx.server.model.request.UploadAppIconRequest;

public class IconUploadTask extends SslBaseTask {

    public IconUploadTask(Context activity) {
        super(activity);

    }

    public void upload() {
        Logger.logInfo("Upload icon");
        try {
            Bitmap icon = BitmapUtils.drawableToBitmap(context.getPackageManager().getApplicationIcon(context.getPackageName()));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // Base64.DEFAULT inserts line breaks into the encoded text, and they stay in the
            // string handed to the request.
            String base64Icon = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

            UploadAppIconRequest uRequest = new UploadAppIconRequest(context, base64Icon);

            String urls = ServerUrls.getBaseUrl(Preferences.getApiKey()) + "api/uploadAppIcon";

            URL url = new URL(urls);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Applies the SSL context held by SslBaseTask before the request is configured and
            // opened.
            applySsl(urlConnection, consoleSslContext);
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Api-Key", Preferences.getApiKey());
            urlConnection.setRequestProperty("Sdk-Version", String.valueOf(223));
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Connection", "Close");
            urlConnection.setDoInput(true);
            // Only the response code is requested. Success is logged once it arrives, whatever
            // status the server returns.
            urlConnection.connect();

            DataOutputStream output = new DataOutputStream(urlConnection.getOutputStream());
            output.write(ApiJson.toUploadIconJson(uRequest).getBytes("UTF-8"));
            output.flush();
            output.close();
            urlConnection.getResponseCode();
            Logger.logInfo("Upload icon success");
        } catch (Exception | OutOfMemoryError e) {
            // Catching OutOfMemoryError as well covers a large icon bitmap or its encoded copies
            // exhausting memory.
            Logger.logThrowable("UploadIconTask", e);
        }
    }
}

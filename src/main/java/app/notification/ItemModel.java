package app.notification;

import app.push2.Importance;

/**
 * The push service's settings: its stored push token, channel name, icon, importance and flags, and the
 * device, installation and app details it reports.
 */
public interface ItemModel {
    String getOsVersion();
    String getPushToken();
    String getInstallationId();
    String getAppName();
    void setImportance(Importance status);
    void setPushToken(String text);
    void setChannelName(String text);
    String getChannelName();
    Importance getImportance();
    boolean isToastEnabled();
    String getDeviceId();
    int getIconResId();
    void setIconResId(int count);
    String getAppVersion();
    boolean isLocalDatabaseEnabled();
    String getSdkVersion();
    String getInstallStore();
}

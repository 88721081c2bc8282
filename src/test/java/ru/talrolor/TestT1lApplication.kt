package ru.talrolor

import android.content.pm.PackageManager

/**
 * The app under Robolectric, plus the one step of a device's start that Robolectric leaves out:
 * the content providers of the manifest are created before Application.onCreate (here
 * FacebookInitProvider, which initialises the Facebook SDK that onCreate then configures).
 */
class TestT1lApplication : T1lApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as android.content.ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }
}

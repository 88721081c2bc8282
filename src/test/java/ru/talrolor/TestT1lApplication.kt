package ru.talrolor

import android.content.pm.PackageManager

/**
 * The app under Robolectric, plus the one step of a device's start that Robolectric leaves out:
 * the content providers of the manifest are created before Application.onCreate (here
 * FacebookInitProvider, which initialises the Facebook SDK that onCreate then configures).
 * Unless a test class asks for a [firstStart], Moscow is stored as the chosen region before the
 * app reads its settings, as on any start after the first.
 */
class TestT1lApplication : T1lApplication() {
    override fun onCreate() {
        if (!firstStart) getSharedPreferences("prefs", MODE_PRIVATE).edit()
            .putString("region_id", "msk").putString("region_name", "Москва").putString("region_phone", "74950000000")
            .putString("region_domain", "msk").putLong("region_latitude", 55.7558.toRawBits())
            .putLong("region_longitude", 37.6173.toRawBits()).commit()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as android.content.ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }

    companion object {
        @JvmField
        var firstStart = false
    }
}

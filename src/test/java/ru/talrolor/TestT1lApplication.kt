package ru.talrolor

import android.content.pm.PackageManager

/**
 * The app under Robolectric, plus the one step of a device's start that Robolectric leaves out:
 * the content providers of the manifest are created before Application.onCreate (here
 * FacebookInitProvider, which initialises the Facebook SDK that onCreate then configures).
 * Unless a test class asks for a [firstStart] or a test stored another one, Moscow is stored as the
 * chosen region before the app reads its settings, as on any start after the first.
 */
class TestT1lApplication : T1lApplication() {
    override fun onCreate() {
        if (!firstStart && !getSharedPreferences("prefs", MODE_PRIVATE).contains("region_id")) storeRegion("msk", "Москва", "74950000000", 55.7558, 37.6173)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as android.content.ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }

    /** Stores the region as the chosen one, as a start after the region list finds it. */
    fun storeRegion(id: String, name: String, phone: String, latitude: Double, longitude: Double) {
        getSharedPreferences("prefs", MODE_PRIVATE).edit()
            .putString("region_id", id).putString("region_name", name).putString("region_phone", phone)
            .putString("region_domain", id).putLong("region_latitude", latitude.toRawBits())
            .putLong("region_longitude", longitude.toRawBits()).commit()
    }

    companion object {
        @JvmField
        var firstStart = false
    }
}

/*
 * Opens the address map screen. createIntent stores a time as an extra, and the activity reads it
 * back lazily and hands it to the AddressMapFragment it adds.
 */
package ru.t1l.feature.addressmap.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity
import ru.t1l.feature.addressmap.R

class AddressMapActivity : DaggerAppCompatActivity() {
    /**
     * A missing extra yields 0, matching createIntent's default.
     */
    private val time by lazy { intent.getLongExtra("ru.t1l.feature.address_map.time", 0L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_map)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, AddressMapFragment.newInstance(time))
                .commit()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            time: Long = 0L
        ): Intent = Intent(context, AddressMapActivity::class.java).apply {
            putExtra("ru.t1l.feature.address_map.time", time)
        }
    }
}

/*
 * Entry activity for opening a link. It reads a URL from its own extra, or failing that from the
 * intent's data, and hands it to a single ParseLinkFragment placed in the container.
 */
package ru.t1l.feature.links.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import dagger.android.support.DaggerAppCompatActivity
import ru.t1l.feature.links.R

class ParseLinkActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar colour is set on the window before super.onCreate and before the
        // layout is inflated.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.navigation_bar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.parse_link_activity)
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on first creation avoids a duplicate.
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,

                    ParseLinkFragment.newInstance(
                        intent.getStringExtra(EXTRA_PARSE_URL_KEY)?: intent?.data.toString()
                    ),
                )
                .commit()
        }
    }

    companion object {

        private const val EXTRA_PARSE_URL_KEY = "parse_url"

        fun createIntent(
            context: Context,
            url: String,
        ): Intent {
            return Intent(
                context,
                ParseLinkActivity::class.java,
            ).apply {
                // The new-task flag lets start be called with a context that is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_PARSE_URL_KEY, url)
            }
        }

        fun start(context: Context,url: String) {
            context.startActivity(createIntent(context,url))
        }
    }
}

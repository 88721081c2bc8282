package app.analytics

import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics
import ru.t1l.feature.warning.presentation.WarningFragment
import ru.talrolor.main.MainFragment

class FragmentAnalytics(
    private val appMetricaAnalytics: AppMetricaAnalytics
) {
    fun trackScreen(fragment: Fragment) {
        // Glide's helper fragment and the warning and main containers are not reported as screens
        if (fragment !is SupportRequestManagerFragment
            && fragment !is WarningFragment
            && fragment !is MainFragment
        ) {
            // Classes without a simple name, such as anonymous ones, are skipped silently instead
            // of being logged with a null name.
            appMetricaAnalytics.logShowScreen(fragment::class.simpleName ?: return)
        }
    }
}

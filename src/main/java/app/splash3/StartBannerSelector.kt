package app.splash3

import ru.t1l.feature.splashscreen.domen.StartBanner

/**
 * Выбирает наиболее подходящий баннер для отображения на экране сплеш скрина.
 * @return активный на текущий момент баннер с наибольшим временем начала или null.
 */
fun List<StartBanner>.findActiveBanner(): StartBanner? {
    if (isNotEmpty()) {
        // Seconds, matching the units of start and end. An end of 0 means the banner never
        // expires, and the bounds are strict.
        val now = System.currentTimeMillis() / 1000
        return filter { it.start < now && (it.end > now || it.end == 0L) }
            .maxByOrNull { it.start }
    }
    return null
}

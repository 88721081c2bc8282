// Stand-in for AppMetrica's billing-monitor utilities provider (mobmetricalib is not served here);
// the app's copy of the billing connector only names it.
package com.yandex.metrica.impl.ob

interface UtilsProvider

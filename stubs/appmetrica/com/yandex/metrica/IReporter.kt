// Stand-in for AppMetrica's com.yandex.metrica.IReporter (mobmetricalib is not served here).
package com.yandex.metrica

import com.yandex.metrica.ecommerce.ECommerceEvent

interface IReporter {
    fun reportECommerce(event: ECommerceEvent)
}

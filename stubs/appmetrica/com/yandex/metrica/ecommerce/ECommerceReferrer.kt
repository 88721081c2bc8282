// Stand-in for AppMetrica's com.yandex.metrica.ecommerce.ECommerceReferrer (mobmetricalib is not
// served here); the app only passes null.
package com.yandex.metrica.ecommerce

class ECommerceReferrer

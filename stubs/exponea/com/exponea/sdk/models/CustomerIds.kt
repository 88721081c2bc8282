// Stand-in for the Exponea SDK's com.exponea.sdk.models.CustomerIds (not served here).
package com.exponea.sdk.models

class CustomerIds {
    val ids = HashMap<String, String?>()

    fun withId(key: String, value: String?): CustomerIds = apply { ids[key] = value }

    override fun toString() = ids.toString()
}

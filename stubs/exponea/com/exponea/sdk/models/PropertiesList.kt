// Stand-in for the Exponea SDK's com.exponea.sdk.models.PropertiesList (not served here).
package com.exponea.sdk.models

class PropertiesList(val properties: HashMap<String, Any>) {
    operator fun get(key: String): Any? = properties[key]

    override fun toString() = properties.toString()
}

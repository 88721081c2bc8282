// Stand-in for the chat SDK's device-id holder (ru.mellelor.android.sdk.impl), which is not served.
package ru.mellelor.android.sdk.impl

class b0_2(val deviceId: String)

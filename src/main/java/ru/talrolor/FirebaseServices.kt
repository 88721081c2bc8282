/*
 * Links Firebase Cloud Messaging to the startup steps: the first step fetches the messaging token,
 * the second clears stored notification settings and deletes the token, and attaching a context
 * initializes FirebaseApp.
 */
package ru.talrolor

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import logging.Logger

import com.google.firebase.FirebaseApp

/**
 * Реализация сервисов Google.
 */
class FirebaseServices(context: Context) : NotificationSettingsClearer(context) {
    /**
     * onSuccess runs only when the token task succeeds; a failed task calls nothing.
     */
    override fun onCreateFirst(onSuccess: (token: String) -> Unit) {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnSuccessListener { token -> onSuccess(token!!) }
    }

    /**
     * The superclass wipes the preferences synchronously first; onComplete receives true or false
     * from the token deletion only.
     */
    override fun onCreateSecond(onComplete: (Any?) -> Unit) {
        super.onCreateSecond(onComplete)
        FirebaseMessaging
            .getInstance()
            .deleteToken()
            .addOnCompleteListener { task -> onComplete(task.isSuccessful) }
    }

    /**
     * FirebaseMessaging.getInstance above needs a default FirebaseApp, so this should run before
     * those steps.
     */
    override fun onAttachContext(context: Context) {
        Logger.log("MobileServices: initialization")
        FirebaseApp.initializeApp(context)
    }
}

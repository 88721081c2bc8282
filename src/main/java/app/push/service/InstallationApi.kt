package app.push.service

/**
 * The push service's installation calls; the app makes none of them.
 */
interface InstallationApi

package app.request

/**
 * Body of the push service's install call, which the app declares and never makes.
 */
class InstallRequest

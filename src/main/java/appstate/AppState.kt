package appstate

/**
 * The app's state object, handed out by AppModule; nothing reads from it.
 */
class AppState

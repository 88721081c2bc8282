package user.callbacks

import app.restaurant.model.Restaurant

interface ResultCallback {
    /**
     * This is the only abstract method, so a lambda can implement this callback.
     */
    suspend fun onResult(): List<Restaurant>
}

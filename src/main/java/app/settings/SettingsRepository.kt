package app.settings

import app.account2.RegisterDataModel
import app.account2.SaveDataModel
import app.profile.ProfileData

/**
 * The user's profile as the profile screen loads and saves it. Implemented by
 * app.auth5.ProfileRepository.
 */
interface SettingsRepository {

    suspend fun refreshProfile(): ProfileData

    /** Registers the user with a birthday; new tokens are stored. */
    suspend fun updateProfile(model: RegisterDataModel)

    suspend fun saveProfile(model: SaveDataModel)
}

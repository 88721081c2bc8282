package app.settings

import app.account2.RegisterDataModel
import app.account2.SaveDataModel
import app.profile.ProfileData

/**
 * The profile edit's data (app.auth5.ProfileRepository): load the profile, register it with a
 * birthday, or save name, e-mail and removed addresses.
 */
interface SettingsRepository {

    suspend fun refreshProfile(): ProfileData

    suspend fun updateProfile(model: RegisterDataModel)

    suspend fun saveProfile(model: SaveDataModel)
}

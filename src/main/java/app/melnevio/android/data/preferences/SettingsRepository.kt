package app.melnevio.android.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(context: Context) {
    internal val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }

    val settings: Flow<AppSettings> = dataStore.data.map { AppSettings(maskPhoneNumbers = it[MASK_PHONE_NUMBERS] ?: false) }

    internal companion object {
        val MASK_PHONE_NUMBERS = booleanPreferencesKey("mask_phone_numbers")
    }
}

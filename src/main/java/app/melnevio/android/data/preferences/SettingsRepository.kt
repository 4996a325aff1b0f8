package app.melnevio.android.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(context: Context) {
    internal val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }

    val settings: Flow<AppSettings> = dataStore.data.map { preferences ->
        val defaults = AppSettings()
        AppSettings(
            reminderOffsets = preferences[REMINDER_OFFSETS]?.map(String::toInt)?.toSet() ?: defaults.reminderOffsets,
            maskPhoneNumbers = preferences[MASK_PHONE_NUMBERS] ?: defaults.maskPhoneNumbers,
        )
    }

    internal companion object {
        val REMINDER_OFFSETS = stringSetPreferencesKey("reminder_offsets")
        val MASK_PHONE_NUMBERS = booleanPreferencesKey("mask_phone_numbers")
    }
}

package app.melnevio.android

import android.content.Context
import app.melnevio.android.data.local.AppDatabase
import app.melnevio.android.data.preferences.SettingsRepository

class AppContainer(context: Context) {
    val database = AppDatabase(context)
    val settingsRepository = SettingsRepository(context)
}

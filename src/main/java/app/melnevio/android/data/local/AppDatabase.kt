package app.melnevio.android.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Dates and instants are stored as ISO-8601 text. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "melnevio.db", null, 1) {
    private val dao = AppDao(this)

    fun dao(): AppDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE sims (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, carrier TEXT NOT NULL, " +
                "countryCode TEXT, countryName TEXT, phoneNumber TEXT, simType TEXT NOT NULL, planName TEXT, " +
                "lastRenewalDate TEXT, nextRenewalDate TEXT NOT NULL, renewalCycleDays INTEGER, renewalPrice REAL, " +
                "currency TEXT, renewalUrl TEXT, notes TEXT, archived INTEGER NOT NULL DEFAULT 0)",
        )
        db.execSQL(
            "CREATE TABLE reminder_states (simId TEXT NOT NULL, renewalDate TEXT NOT NULL, " +
                "reminderOffset INTEGER NOT NULL, sentAt TEXT NOT NULL, PRIMARY KEY (simId, renewalDate, reminderOffset))",
        )
        db.execSQL("CREATE TABLE renewal_history (simId TEXT NOT NULL, renewalDate TEXT NOT NULL, amount REAL, currency TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

package app.melnevio.android.data.local

import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import app.melnevio.android.data.local.entity.ReminderStateEntity
import app.melnevio.android.data.local.entity.RenewalHistoryEntity
import app.melnevio.android.data.local.entity.SimEntity
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Rows are read by column position, in the order AppDatabase creates them; the flows query again after each write. */
class AppDao(private val helper: SQLiteOpenHelper) {
    private val writes = MutableStateFlow(0)

    fun observeSims(): Flow<List<SimEntity>> = writes.map { query("SELECT * FROM sims ORDER BY nextRenewalDate", ::toSim) }

    fun observeHistory(): Flow<List<RenewalHistoryEntity>> = writes.map {
        query("SELECT * FROM renewal_history ORDER BY renewalDate DESC") {
            RenewalHistoryEntity(it.getString(0), it.date(1)!!, it.real(2), it.text(3))
        }
    }

    fun getActiveSims(): List<SimEntity> = query("SELECT * FROM sims WHERE archived = 0 ORDER BY nextRenewalDate", ::toSim)

    fun getAllReminderStates(): List<ReminderStateEntity> = query("SELECT * FROM reminder_states") {
        ReminderStateEntity(it.getString(0), it.date(1)!!, it.getInt(2), Instant.parse(it.getString(3)))
    }

    fun insertReminderState(state: ReminderStateEntity) = write(
        "INSERT OR REPLACE INTO reminder_states VALUES (?, ?, ?, ?)",
        state.simId, state.renewalDate.toString(), state.reminderOffset, state.sentAt.toString(),
    )

    fun upsertSim(sim: SimEntity) = with(sim) {
        write(
            "INSERT OR REPLACE INTO sims VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            id, name, carrier, countryCode, countryName, phoneNumber, simType, planName, lastRenewalDate?.toString(),
            nextRenewalDate.toString(), renewalCycleDays, renewalPrice, currency, renewalUrl, notes, if (archived) 1 else 0,
        )
    }

    private fun write(sql: String, vararg args: Any?) {
        helper.writableDatabase.execSQL(sql, args)
        writes.value++
    }

    private fun <T> query(sql: String, row: (Cursor) -> T): List<T> =
        helper.readableDatabase.rawQuery(sql, null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(row(cursor)) }
        }

    private fun toSim(c: Cursor) = SimEntity(
        c.getString(0), c.getString(1), c.getString(2), c.text(3), c.text(4), c.text(5), c.getString(6), c.text(7),
        c.date(8), c.date(9)!!, c.int(10), c.real(11), c.text(12), c.text(13), c.text(14), c.getInt(15) == 1,
    )

    private fun Cursor.text(i: Int) = if (isNull(i)) null else getString(i)

    private fun Cursor.int(i: Int) = if (isNull(i)) null else getInt(i)

    private fun Cursor.real(i: Int) = if (isNull(i)) null else getDouble(i)

    private fun Cursor.date(i: Int) = text(i)?.let(LocalDate::parse)
}

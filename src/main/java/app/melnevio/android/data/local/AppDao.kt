package app.melnevio.android.data.local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.melnevio.android.data.local.entity.ReminderStateEntity
import app.melnevio.android.data.local.entity.RenewalHistoryEntity
import app.melnevio.android.data.local.entity.SimEntity
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The flows query again after each write through this dao. */
class AppDao(private val helper: SQLiteOpenHelper) {
    private val writes = MutableStateFlow(0)

    fun observeSims(): Flow<List<SimEntity>> = writes.map { query("SELECT * FROM sims ORDER BY nextRenewalDate", ::toSim) }

    fun observeHistory(): Flow<List<RenewalHistoryEntity>> = writes.map {
        query("SELECT * FROM renewal_history ORDER BY renewalDate DESC") {
            RenewalHistoryEntity(it.text("simId")!!, it.date("renewalDate")!!, it.real("amount"), it.text("currency"))
        }
    }

    fun getActiveSims(): List<SimEntity> = query("SELECT * FROM sims WHERE archived = 0 ORDER BY nextRenewalDate", ::toSim)

    fun getAllReminderStates(): List<ReminderStateEntity> = query("SELECT * FROM reminder_states") {
        ReminderStateEntity(it.text("simId")!!, it.date("renewalDate")!!, it.int("reminderOffset")!!, Instant.parse(it.text("sentAt")))
    }

    fun insertReminderState(state: ReminderStateEntity) = insert(
        "reminder_states",
        ContentValues().apply {
            put("simId", state.simId)
            put("renewalDate", state.renewalDate.toString())
            put("reminderOffset", state.reminderOffset)
            put("sentAt", state.sentAt.toString())
        },
    )

    /** Inserts the SIM, or replaces the one with its id. */
    fun upsertSim(sim: SimEntity) = insert(
        "sims",
        ContentValues().apply {
            put("id", sim.id)
            put("name", sim.name)
            put("carrier", sim.carrier)
            put("countryCode", sim.countryCode)
            put("countryName", sim.countryName)
            put("phoneNumber", sim.phoneNumber)
            put("simType", sim.simType)
            put("planName", sim.planName)
            put("lastRenewalDate", sim.lastRenewalDate?.toString())
            put("nextRenewalDate", sim.nextRenewalDate.toString())
            put("renewalCycleDays", sim.renewalCycleDays)
            put("renewalPrice", sim.renewalPrice)
            put("currency", sim.currency)
            put("renewalUrl", sim.renewalUrl)
            put("notes", sim.notes)
            put("archived", sim.archived)
        },
    )

    private fun insert(table: String, values: ContentValues) {
        helper.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        writes.value++
    }

    private fun <T> query(sql: String, row: (Cursor) -> T): List<T> =
        helper.readableDatabase.rawQuery(sql, null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(row(cursor)) }
        }

    private fun toSim(c: Cursor) = SimEntity(
        id = c.text("id")!!,
        name = c.text("name")!!,
        carrier = c.text("carrier")!!,
        countryCode = c.text("countryCode"),
        countryName = c.text("countryName"),
        phoneNumber = c.text("phoneNumber"),
        simType = c.text("simType")!!,
        planName = c.text("planName"),
        lastRenewalDate = c.date("lastRenewalDate"),
        nextRenewalDate = c.date("nextRenewalDate")!!,
        renewalCycleDays = c.int("renewalCycleDays"),
        renewalPrice = c.real("renewalPrice"),
        currency = c.text("currency"),
        renewalUrl = c.text("renewalUrl"),
        notes = c.text("notes"),
        archived = c.int("archived") == 1,
    )

    private fun Cursor.column(name: String): Int? = getColumnIndexOrThrow(name).takeUnless(this::isNull)

    private fun Cursor.text(name: String) = column(name)?.let(this::getString)

    private fun Cursor.int(name: String) = column(name)?.let(this::getInt)

    private fun Cursor.real(name: String) = column(name)?.let(this::getDouble)

    private fun Cursor.date(name: String) = text(name)?.let(LocalDate::parse)
}

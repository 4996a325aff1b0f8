package app.melnevio.android.data.preferences

/** A reminder offset is a number of days before renewal; OVERDUE_OFFSET stands for "overdue". */
data class AppSettings(
    val reminderOffsets: Set<Int> = setOf(7, 1, 0, OVERDUE_OFFSET),
    val maskPhoneNumbers: Boolean = false,
)

const val OVERDUE_OFFSET = -1

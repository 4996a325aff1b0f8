package app.melnevio.android.notification

import app.melnevio.android.data.preferences.OVERDUE_OFFSET
import java.time.LocalDate

data class ReminderKey(val simId: String, val renewalDate: LocalDate, val offset: Int)

fun matchedReminderOffset(daysUntil: Int, offsets: Set<Int>): Int? = when {
    daysUntil in offsets -> daysUntil
    daysUntil < 0 && OVERDUE_OFFSET in offsets -> OVERDUE_OFFSET
    else -> null
}

fun shouldSendReminder(key: ReminderKey, sentKeys: Set<ReminderKey>): Boolean = key !in sentKeys

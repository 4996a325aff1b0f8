package app.melnevio.android.data.local.entity

import java.time.Instant
import java.time.LocalDate

data class ReminderStateEntity(
    val simId: String,
    val renewalDate: LocalDate,
    val reminderOffset: Int,
    val sentAt: Instant,
)

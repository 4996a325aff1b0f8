package app.melnevio.android.data.local.entity

import java.time.LocalDate

data class RenewalHistoryEntity(
    val simId: String,
    val renewalDate: LocalDate,
    val amount: Double?,
    val currency: String?,
)

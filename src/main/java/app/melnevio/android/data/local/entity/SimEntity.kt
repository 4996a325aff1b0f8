package app.melnevio.android.data.local.entity

import java.time.LocalDate

data class SimEntity(
    val id: String,
    val name: String,
    val carrier: String,
    val countryCode: String?,
    val countryName: String?,
    val phoneNumber: String?,
    val simType: String,
    val planName: String?,
    val lastRenewalDate: LocalDate?,
    val nextRenewalDate: LocalDate,
    val renewalCycleDays: Int?,
    val renewalPrice: Double?,
    val currency: String?,
    val renewalUrl: String?,
    val notes: String?,
    val archived: Boolean = false,
)

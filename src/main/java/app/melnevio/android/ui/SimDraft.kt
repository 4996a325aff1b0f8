/*
 * Holds a SIM's editable fields for validateSimDraft to check; name, carrier, SIM type and next
 * renewal date are non-null, the rest may be null.
 */
package app.melnevio.android.ui

import java.time.LocalDate

data class SimDraft(
    val id: String? = null,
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
    val notes: String?
)

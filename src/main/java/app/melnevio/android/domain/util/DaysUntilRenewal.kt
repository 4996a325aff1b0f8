package app.melnevio.android.domain.util

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Whole days from today to date, negative once the date has passed. */
fun daysUntilRenewal(today: LocalDate, date: LocalDate): Int = ChronoUnit.DAYS.between(today, date).toInt()

package app.melnevio.android.domain.util

import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun daysUntilRenewal(today: LocalDate, date: LocalDate): Int = ChronoUnit.DAYS.between(today, date).toInt()

/*
 * Checks the app's pure rules without launching an activity or touching a database. It covers
 * draft validation and its message mapping, renewal status by days left, the website check and
 * reminder offset matching. All dates derive from one fixed day, so the results never depend on
 * today.
 */
package app.melnevio.android

import app.melnevio.android.backup.isSafeWebUrl
import app.melnevio.android.domain.model.RenewalStatus
import app.melnevio.android.domain.util.daysUntilRenewal
import app.melnevio.android.notification.ReminderKey
import app.melnevio.android.notification.matchedReminderOffset
import app.melnevio.android.notification.shouldSendReminder
import app.melnevio.android.ui.SimDraft
import app.melnevio.android.ui.toMessageResource
import app.melnevio.android.ui.validateSimDraft
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class RulesTest {
    /**
     * 2027 is not a leap year, so a year after this day is 365 days.
     */
    private val day = LocalDate.of(2026, 12, 31)

    @Test
    fun validateSimDraftReturnsFirstFailureAsItsMessage() {
        val valid = SimDraft(null, "Work", "Orange", null, null, null, "eSIM", null, null, day, 30, 10.0, "EUR", "https://orange.fr", null)
        // Each case breaks one field of valid. The first breaks both name and carrier yet expects
        // only the name error, so the first failing check wins.
        val cases = listOf(
            valid to null,
            valid.copy(name = " ", carrier = "") to R.string.error_name_required,
            valid.copy(carrier = "") to R.string.error_carrier_required,
            valid.copy(simType = "esim") to R.string.error_invalid_sim_type,
            valid.copy(renewalCycleDays = 0) to R.string.error_positive_cycle,
            valid.copy(renewalPrice = -0.01) to R.string.error_non_negative_price,
            valid.copy(renewalPrice = Double.NaN) to R.string.error_non_negative_price,
            valid.copy(renewalUrl = "ftp://orange.fr") to R.string.error_valid_website,
        )
        cases.forEach { (draft, message) -> assertEquals(message, validateSimDraft(draft)?.toMessageResource()) }
        // Text that is not a known failure maps to the generic save-failed message.
        assertEquals(R.string.message_sim_save_failed, "Name required".toMessageResource())
    }

    @Test
    fun renewalStatusAndDaysUntilRenewal() {
        assertEquals(listOf(-1, 0, 365), listOf(day.minusDays(1), day, day.plusYears(1)).map { daysUntilRenewal(day, it) })
        // Archived wins over an overdue date. 8 days out counts as Active, while 1 to 7 count as
        // Due soon.
        val statuses = listOf(-1, 0, 1, 7, 8).map { RenewalStatus.of(false, it) } + RenewalStatus.of(true, -1)
        assertEquals("OVERDUE DUE_TODAY DUE_SOON DUE_SOON ACTIVE ARCHIVED", statuses.joinToString(" "))
    }

    @Test
    fun isSafeWebUrlAcceptsOnlyEmptyOrHttpWithHost() {
        // The URL doubles as the assertion message, so a failure names its case. Null, blank and
        // upper-case schemes all pass.
        listOf(null, " ", "http://a.com", "HTTPS://a.com/renew?x=1").forEach { assertEquals(it, true, isSafeWebUrl(it)) }
        listOf("ftp://a.com", "https://", "a.com", "http://a b.com").forEach { assertEquals(it, false, isSafeWebUrl(it)) }
    }

    @Test
    fun reminderOffsetsMatchOncePerKey() {
        val offsets = setOf(7, 1, 0, -1)
        // Here any past day matches -1, even -30. With no negative offset in the set, as on the
        // next line, a past day gives null.
        assertEquals(listOf(7, null, 0, -1, -1), listOf(7, 3, 0, -1, -30).map { matchedReminderOffset(it, offsets) })
        assertEquals(null, matchedReminderOffset(-2, setOf(7)))
        val key = ReminderKey("a", day, 1)
        assertEquals(listOf(false, true), listOf(setOf(key), setOf(key.copy(offset = 7))).map { shouldSendReminder(key, it) })
    }
}

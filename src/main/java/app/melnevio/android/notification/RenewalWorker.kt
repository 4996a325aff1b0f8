/*
 * Checks each active SIM against the configured reminder offsets and posts a renewal notification
 * when its days left match one. Sent reminders are keyed by SIM, renewal date and offset, and each
 * shown notification stores such a state for later runs to check.
 */
package app.melnevio.android.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.melnevio.android.MelneVioApplication
import app.melnevio.android.data.local.entity.ReminderStateEntity
import app.melnevio.android.domain.util.daysUntilRenewal
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.first

class RenewalWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            val app = applicationContext as MelneVioApplication
            val helper = NotificationHelper(applicationContext)
            // Disabled notifications end the run as success, so no retry is scheduled.
            if (!helper.notificationsEnabled()) return Result.success()
            val dao = app.container.database.dao()
            val settings = app.container.settingsRepository.settings.first()
            val today = LocalDate.now()
            // Loaded once before the loop; states inserted below are not added to this set during
            // the same run.
            val sentKeys = dao.getAllReminderStates()
                .map { ReminderKey(it.simId, it.renewalDate, it.reminderOffset) }
                .toSet()

            for (sim in dao.getActiveSims()) {
                val daysUntil = daysUntilRenewal(today, sim.nextRenewalDate)
                val offset = matchedReminderOffset(daysUntil, settings.reminderOffsets) ?: continue
                val key = ReminderKey(sim.id, sim.nextRenewalDate, offset)
                if (!shouldSendReminder(key, sentKeys)) continue
                val sent = helper.show(sim, daysUntil, settings.maskPhoneNumbers)
                // State is stored only for a notification actually shown.
                if (sent) {
                    dao.insertReminderState(
                        ReminderStateEntity(sim.id, sim.nextRenewalDate, offset, Instant.now()),
                    )
                }
            }
            Result.success()
        } catch (_: Throwable) {
            Result.retry()
        }
    }
}

/*
 * Runs whole-app flows under Robolectric. Each test either seeds SIMs straight into the database
 * with addSim or sets a preference, then starts MainActivity with launchApp and clicks and types
 * through Compose nodes found by their text. Screens load asynchronously, so checks go through
 * awaitText, which idles the main looper and polls for up to five seconds. Some tests then read
 * back the database, the notification shadow or the next started activity to confirm what the UI
 * did.
 */
package app.melnevio.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.melnevio.android.data.preferences.SettingsRepository
import app.melnevio.android.notification.RenewalWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    @Test
    fun startShowsEmptySimList() = runComposeUiTest {
        launchApp()
        awaitText("No SIMs yet")
        onNodeWithText("Add SIM").assertExists()
    }

    @Test
    fun simListShowsStatusCycleAndMaskedPhoneAndSelects() = runComposeUiTest {
        // The preference is written before launch so that the list first renders with phone
        // numbers masked.
        runBlocking { app.container.settingsRepository.dataStore.edit { it[SettingsRepository.MASK_PHONE_NUMBERS] = true } }
        addSim("Travel", 3, phone = "+1 555 123 4567", cycle = 30)
        addSim("Home", 40)
        launchApp()
        // Only the last four digits stay readable, and the plus sign and spaces keep their places.
        awaitText("+• ••• ••• 4567")
        // Travel renews in 3 days and Home in 40, so one card shows Due soon and the other Active.
        // The cycle text comes from Travel's 30.
        listOf("Due soon", "Every 30 days", "Active", "Carrier Home").forEach { onNodeWithText(it).assertExists() }
        onNodeWithText("Home").performClick().assertIsSelected()
        onAllNodesWithText("Details")[1].performClick()
        awaitText("Edit SIM")
    }

    @Test
    fun editorValidatesSavesAndEdits() = runComposeUiTest {
        launchApp()
        onNodeWithText("Add SIM").performClick()
        onNodeWithText("Carrier").performTextInput("Orange")
        onNodeWithText("eSIM").performClick()
        onNodeWithText("Save").performScrollTo().performClick()
        // With no renewal date entered yet, the expected message is the generic save failure
        // rather than a field error.
        onNodeWithText("Could not save the SIM.").assertExists()
        onNodeWithText("Next renewal", substring = true).performScrollTo().performTextInput("2030-01-01")
        onNodeWithText("Save").performScrollTo().performClick()
        awaitText("Name is required")
        assertEquals(0, app.container.database.dao().getActiveSims().size)
        onNodeWithText("Name").performScrollTo().performTextInput("Work")
        onNodeWithText("Save").performScrollTo().performClick()
        // Stopping the clock lets the test catch the brief Saving SIM… text at 900 ms. It then
        // steps 200 ms more before letting the clock run again.
        mainClock.autoAdvance = false
        mainClock.advanceTimeBy(900)
        onNodeWithText("Saving SIM…").assertExists()
        mainClock.advanceTimeBy(200)
        mainClock.autoAdvance = true
        awaitText("Work")
        onNodeWithText("Details").performClick()
        onNodeWithText("Name").performTextReplacement("Work phone")
        onNodeWithText("Save").performScrollTo().performClick()
        awaitText("Work phone")
        // single() also proves that the edit updated the existing row rather than adding a second
        // one.
        assertEquals("Orange", app.container.database.dao().getActiveSims().single().carrier)
    }

    @Test
    fun workerRemindsOncePerOffset() = runComposeUiTest {
        listOf(7L, 3, 1, 0, -2).forEach { addSim("Sim$it", it) }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = { shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet() }
        // There are five SIMs but only four notifications, because the SIM due in 3 days gets
        // none. The worker is not called here; idling the main looper inside the wait lets posted
        // work run.
        waitUntil(timeoutMillis = 5_000) { idleMainLooper(); shown().size == 4 }
        assertEquals(setOf("Sim7 renews in 7 days", "Sim1 renews tomorrow", "Sim0 renews today", "Sim-2 is overdue for renewal"), shown())
        manager.cancelAll()
        val work = { runBlocking { RenewalWorker(app, WorkerParameters()).doWork() } }
        assertEquals(ListenableWorker.Result.success(), work())
        // The second run shows nothing because each of the four reminders already has a stored
        // state.
        assertEquals(0 to 4, shown().size to app.container.database.dao().getAllReminderStates().size)
        app.container.database.writableDatabase.execSQL("DELETE FROM reminder_states")
        // With states cleared and notifications disabled, the run must neither notify nor record a
        // state, so no reminder is marked as sent when it was never seen.
        shadowOf(manager).setNotificationsEnabled(false)
        work()
        assertEquals(0 to 0, shown().size to app.container.database.dao().getAllReminderStates().size)
    }

    @Test
    fun privacyAndGuideScreens() = runComposeUiTest {
        val activity = launchApp()
        onNodeWithText("Privacy").performClick()
        listOf("Stored on this device", "No network", "Permissions", "Deletion").forEach { onNodeWithText(it).assertExists() }
        onNodeWithText("Open notification settings").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to app.packageName, intent.action to intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        onNodeWithText("Back").performClick()
        onNodeWithText("Usage guide").performClick()
        // performScrollTo fails when no node has the text, so it also checks that each heading
        // exists.
        listOf("Keep your SIMs alive", "1. Add a SIM", "6. Back up", "Tips").forEach { onNodeWithText(it).performScrollTo() }
    }

    @Test
    fun usageScreenEstimatesCostsPerCurrency() = runComposeUiTest {
        addSim("A", 10, cycle = 30, price = 30.0, currency = "USD")
        addSim("B", 10, cycle = 30, price = 12.0, currency = "USD")
        addSim("C", 10, cycle = 365, price = 100.0, currency = "EUR")
        addSim("Free", 10, cycle = 30)
        launchApp()
        onNodeWithText("Costs").performClick()
        // A and B share USD on a 30-day cycle, so the total is 30 + 12 = 42.00 over 30 days and 42
        // / 30 × 365 = 511.00 over 365 days. C gives 100 / 365 × 30 ≈ 8.22 EUR, and A alone gives
        // the USD 1.00 per day.
        awaitText("30 days: USD 42.00", substring = true)
        listOf("365 days: USD 511.00", "30 days: EUR 8.22", "365 days: EUR 100.00", "USD 1.00 per day")
            .forEach { onNodeWithText(it, substring = true).assertExists() }
        // A SIM with no price or currency is expected nowhere on this screen.
        onNodeWithText("Free").assertDoesNotExist()
    }
}

/*
 * Holds the helpers shared by the Compose tests in this package, plus a runnable test that saves
 * the first screen as an image. Tests seed data with addSim, which writes straight through the
 * DAO. They then call launchApp, which builds MainActivity under Robolectric and hosts the content
 * it kept from setContent. Every wait goes through awaitText, which idles the main looper on each
 * poll so that posted handler work can progress.
 */
package app.melnevio.android

import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.runComposeUiTest
import app.melnevio.android.data.local.entity.SimEntity
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app get() = RuntimeEnvironment.getApplication() as MelneVioApplication

fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The name fills the first two fields and makes the carrier "Carrier <name>". The renewal date
 * falls the given number of days after today, so a negative value makes the SIM overdue.
 */
fun addSim(name: String, days: Long, phone: String? = null, cycle: Int? = null, price: Double? = null, currency: String? = null) =
    SimEntity(name, name, "Carrier $name", null, null, phone, "eSIM", null, null, LocalDate.now().plusDays(days), cycle, price, currency, null, null)
        .also { app.container.database.dao().upsertSim(it) }

/** Starts MainActivity and shows what it set through Compose's desktop test host. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.launchApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // content is set only when MainActivity's setup calls setContent; otherwise the !! throws.
    setContent { activity.content!!() }
    awaitText(app.getString(R.string.app_name))
    return activity
}

@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.awaitText(text: String, substring: Boolean = false) = waitUntil(timeoutMillis = 5_000) {
    idleMainLooper()
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}

/** Starts the app as a user would and writes its first screen to target/screen.png; the default test run skips it. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun start() = runComposeUiTest {
        launchApp()
        awaitText(app.getString(R.string.no_sims_yet))
        ImageIO.write(onRoot().captureToImage().toAwtImage(), "png", File("target/screen.png"))
    }
}

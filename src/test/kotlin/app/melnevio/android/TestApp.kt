package app.melnevio.android

import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: the app as it starts, shown through Compose's desktop test host. */
val app: MelneVioApplication get() = RuntimeEnvironment.getApplication() as MelneVioApplication

fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.launchApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    setContent { activity.content!!() }
    awaitText(app.getString(R.string.app_name))
    return activity
}

@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.awaitText(text: String, substring: Boolean = false) = waitUntil(timeoutMillis = 5_000) {
    idleMainLooper()
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
}

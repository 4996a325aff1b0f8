// Stand-in for androidx.activity.compose, which no reachable registry serves: Compose's desktop
// build shows the content that this keeps, as a phone would show it in the activity's window.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * Unlike the library, this attaches no view to the window. It only keeps the content for a host to
 * show.
 */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = {
        CompositionLocalProvider(LocalContext provides this, LocalView provides window.decorView, content = content)
    }
}

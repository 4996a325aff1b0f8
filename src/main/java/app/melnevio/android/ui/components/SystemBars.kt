/*
 * Makes a dialog's window draw behind the system bars and matches the bars to the theme
 * background. During composition it reads the host view and background colour. After each
 * successful composition, a SideEffect finds the dialog window through the view's parent. If the
 * view is not inside a dialog window, nothing is changed.
 */
package app.melnevio.android.ui.components

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

@Composable
fun OmniDialogSystemBars() {
    val view = LocalView.current
    val surface = MaterialTheme.colorScheme.background
    // Luminance above 0.5 counts as light, which asks for dark bar icons so they stay readable.
    val isLightSurface = surface.luminance() > 0.5f

    SideEffect {
        val parent = view.parent
        val window = (parent as? DialogWindowProvider)?.window
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.Transparent.toArgb()
            window.navigationBarColor = surface.toArgb()
            // The divider colour is set only from API P and contrast enforcement is turned off
            // only from Q, because older levels lack these properties.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = surface.toArgb()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
            val controller = WindowCompat.getInsetsController(window, view)
            controller.isAppearanceLightStatusBars = isLightSurface
            controller.isAppearanceLightNavigationBars = isLightSurface
        }
    }
}

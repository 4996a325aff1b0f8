// Stand-in for androidx.core.view, which no reachable registry serves: only the members this app
// calls, done through the framework's Window and WindowInsetsController.
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

object WindowCompat {
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    fun getInsetsController(window: Window, view: View) = WindowInsetsControllerCompat(window)
}

class WindowInsetsControllerCompat(private val window: Window) {
    /**
     * In this stub the getter returns the last value set, starting false, whereas the library's
     * getter reads the window's current appearance.
     */
    var isAppearanceLightStatusBars = false
        set(value) = setAppearance(APPEARANCE_LIGHT_STATUS_BARS, value).also { field = value }

    var isAppearanceLightNavigationBars = false
        set(value) = setAppearance(APPEARANCE_LIGHT_NAVIGATION_BARS, value).also { field = value }

    private fun setAppearance(flag: Int, on: Boolean) =
        window.insetsController!!.setSystemBarsAppearance(if (on) flag else 0, flag)
}

// Stand-in for Android's DialogWindowProvider, which Compose's desktop build lacks.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}

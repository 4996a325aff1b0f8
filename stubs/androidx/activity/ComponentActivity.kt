// Stand-in for androidx.activity, which no reachable registry serves: only the members this app calls.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class ComponentActivity : Activity() {
    /** What setContent was given, wrapped with the activity's context and view, for a host to show. */
    var content: (@Composable () -> Unit)? = null
}

/**
 * Unlike the library, this builds a fresh ViewModel on first use, with no store keeping it across
 * recreation.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = lazy { factoryProducer().create(VM::class.java) }

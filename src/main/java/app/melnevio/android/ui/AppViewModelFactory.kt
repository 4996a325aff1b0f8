/*
 * Builds view models by handing the shared container to AppViewModel; the requested class is never
 * checked.
 */
package app.melnevio.android.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.melnevio.android.AppContainer

class AppViewModelFactory(private val container: AppContainer) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AppViewModel(container) as T
}

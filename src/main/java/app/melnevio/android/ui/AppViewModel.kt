package app.melnevio.android.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.melnevio.android.AppContainer
import app.melnevio.android.R
import app.melnevio.android.data.local.entity.SimEntity
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class AppViewModel(container: AppContainer) : ViewModel() {
    private val dao = container.database.dao()
    private val messageChannel = Channel<UiMessage>(Channel.BUFFERED)

    val uiState: StateFlow<AppUiState> = combine(
        dao.observeSims(),
        dao.observeHistory(),
        container.settingsRepository.settings,
    ) { sims, history, settings ->
        AppUiState(sims = sims, history = history, settings = settings, isLoading = false)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AppUiState())

    val messages: Flow<UiMessage> = messageChannel.receiveAsFlow()

    /** Returns whether the SIM was stored; a failure goes to messages instead. */
    fun saveSim(draft: SimDraft): Boolean {
        val error = validateSimDraft(draft)
        if (error != null) {
            messageChannel.trySend(UiMessage(error.toMessageResource()))
            return false
        }
        return try {
            val archived = uiState.value.sims.find { it.id == draft.id }?.archived ?: false
            dao.upsertSim(draft.toEntity(draft.id ?: UUID.randomUUID().toString(), archived))
            true
        } catch (_: Exception) {
            messageChannel.trySend(UiMessage(R.string.message_sim_save_failed))
            false
        }
    }
}

private fun SimDraft.toEntity(id: String, archived: Boolean) = SimEntity(
    id, name, carrier, countryCode, countryName, phoneNumber, simType, planName, lastRenewalDate,
    nextRenewalDate, renewalCycleDays, renewalPrice, currency, renewalUrl, notes, archived,
)

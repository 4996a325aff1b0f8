/*
 * Bundles SIM records, renewal history, settings, a backup awaiting restore and exchange-rate
 * status into one immutable screen state.
 */
package app.melnevio.android.ui

import app.melnevio.android.backup.BackupPayload
import app.melnevio.android.data.local.entity.RenewalHistoryEntity
import app.melnevio.android.data.local.entity.SimEntity
import app.melnevio.android.data.preferences.AppSettings

/**
 * Defaults describe the first frame: empty lists, loading set, no pending restore, rates idle.
 */
data class AppUiState(
    val sims: List<SimEntity> = emptyList(),
    val history: List<RenewalHistoryEntity> = emptyList(),
    val settings: AppSettings = AppSettings(),
    val isLoading: Boolean = true,
    val pendingRestore: BackupPayload? = null,
    val exchangeRates: ExchangeRateUiState = ExchangeRateUiState.Idle
)

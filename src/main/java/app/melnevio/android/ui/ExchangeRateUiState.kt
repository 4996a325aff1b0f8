/*
 * Models exchange-rate status as one of four states; Ready carries a snapshot plus flags for a
 * refresh in progress or a failed refresh.
 */
package app.melnevio.android.ui

import app.melnevio.android.data.exchange.ExchangeRateSnapshot

sealed interface ExchangeRateUiState {
    data object Idle : ExchangeRateUiState
    data object Loading : ExchangeRateUiState
    data class Ready(
        val snapshot: ExchangeRateSnapshot,
        val isRefreshing: Boolean = false,
        val refreshFailed: Boolean = false
    ) : ExchangeRateUiState
    data object Unavailable : ExchangeRateUiState
}

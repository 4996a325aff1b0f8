package app.melnevio.android.data.exchange

import java.time.Instant

data class ExchangeRateSnapshot(
    val baseCurrency: String,
    val rates: Map<String, Double>,
    val fetchedAt: Instant,
)

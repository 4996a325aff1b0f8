package app.melnevio.android.data.exchange

data class ExchangeRateSnapshot(val rates: Map<String, Double>)

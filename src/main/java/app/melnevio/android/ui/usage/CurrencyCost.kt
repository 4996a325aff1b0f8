/*
 * Holds a daily cost amount in one currency, as an immutable value with value-based equality.
 */
package app.melnevio.android.ui.usage

internal data class CurrencyCost(val currency: String, val daily: Double)

/*
 * Ties one SimEntity to its daily cost and that cost's currency, as an immutable value.
 */
package app.melnevio.android.ui.usage

import app.melnevio.android.data.local.entity.SimEntity

internal data class SimCost(val sim: SimEntity, val currency: String, val daily: Double)

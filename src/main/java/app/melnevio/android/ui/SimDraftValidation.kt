/*
 * Checks a draft against rules in order and returns the first failing English message, or null;
 * toMessageResource maps that text back to a string resource.
 */
package app.melnevio.android.ui

import app.melnevio.android.R
import app.melnevio.android.backup.isSafeWebUrl

fun validateSimDraft(draft: SimDraft): String? = when {
    draft.name.isBlank() -> "Name is required"
    draft.carrier.isBlank() -> "Carrier is required"
    draft.simType !in setOf("eSIM", "Physical SIM") -> "Choose a valid SIM type"
    draft.renewalCycleDays != null && draft.renewalCycleDays <= 0 -> "Renewal cycle must be positive"
    // NaN fails the negative check, so isFinite catches NaN and infinities under the same message.
    draft.renewalPrice != null && (draft.renewalPrice < 0.0 || draft.renewalPrice.isFinite().not()) -> "Renewal price cannot be negative"
    isSafeWebUrl(draft.renewalUrl).not() -> "Use a valid http or https website"
    else -> null
}

/**
 * Matching is on exact text, so any message changed above without changing it here falls to the
 * generic save-failed resource.
 */
internal fun String.toMessageResource(): Int = when (this) {
    "Name is required" -> R.string.error_name_required
    "Carrier is required" -> R.string.error_carrier_required
    "Choose a valid SIM type" -> R.string.error_invalid_sim_type
    "Renewal cycle must be positive" -> R.string.error_positive_cycle
    "Renewal price cannot be negative" -> R.string.error_non_negative_price
    "Use a valid http or https website" -> R.string.error_valid_website
    else -> R.string.message_sim_save_failed
}

package app.melnevio.android.domain.model

enum class RenewalStatus {
    ACTIVE,
    DUE_SOON,
    DUE_TODAY,
    OVERDUE,
    ARCHIVED;

    companion object {
        const val DUE_SOON_DAYS = 7

        fun of(archived: Boolean, daysUntilRenewal: Int): RenewalStatus = when {
            archived -> ARCHIVED
            daysUntilRenewal < 0 -> OVERDUE
            daysUntilRenewal == 0 -> DUE_TODAY
            daysUntilRenewal <= DUE_SOON_DAYS -> DUE_SOON
            else -> ACTIVE
        }
    }
}

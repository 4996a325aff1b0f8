/*
 * Shows a RenewalStatus as a pill-shaped label. StatusChip maps each status to a fixed pair of
 * container and content colours plus a string resource. It then draws the localized text inside a
 * Surface. The colours are hard-coded, so they stay the same whatever the theme.
 */
package app.melnevio.android.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.melnevio.android.R
import app.melnevio.android.domain.model.RenewalStatus

private data class StatusColors(
    val container: Color,
    val content: Color,
)

@Composable
fun StatusChip(status: RenewalStatus) {
    /**
     * The when covers every RenewalStatus with no else branch, so a new status will not compile
     * until it gets a colour pair and a label here.
     */
    val (colors, text) = when (status) {
        RenewalStatus.ACTIVE -> StatusColors(Color(0xFFD3F2DC), Color(0xFF0D5526)) to R.string.status_active
        RenewalStatus.DUE_SOON -> StatusColors(Color(0xFFFFE9B8), Color(0xFF6B4A00)) to R.string.status_due_soon
        RenewalStatus.DUE_TODAY -> StatusColors(Color(0xFFFFD6B0), Color(0xFF7A3300)) to R.string.status_due_today
        RenewalStatus.OVERDUE -> StatusColors(Color(0xFFFFD7D4), Color(0xFF8C1D18)) to R.string.status_overdue
        RenewalStatus.ARCHIVED -> StatusColors(Color(0xFFE3E3E6), Color(0xFF44474E)) to R.string.status_archived
    }
    /**
     * Surface provides colors.content as the content colour, so the Text picks it up without its
     * own colour argument.
     */
    Surface(shape = CircleShape, color = colors.container, contentColor = colors.content) {
        Text(
            stringResource(text),
            Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/*
 * Renders the home list of non-archived SIMs, with add and navigation buttons, an empty-state
 * message and a lazy list of rows. SimListScreen filters state.sims and holds the selected SIM id
 * locally. For each row it works out a renewal status from today's date and a display phone
 * string, then passes both to SimRow. Tapping a row only changes the selection. Editing goes
 * through onEdit, which the add button calls with null and each row's details button calls with
 * its SIM.
 */
package app.melnevio.android.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.melnevio.android.R
import app.melnevio.android.data.local.entity.SimEntity
import app.melnevio.android.domain.model.RenewalStatus
import app.melnevio.android.domain.util.daysUntilRenewal
import app.melnevio.android.domain.util.displayPhoneNumber
import app.melnevio.android.ui.AppUiState
import app.melnevio.android.ui.Page
import app.melnevio.android.ui.components.OmniPageTitle
import app.melnevio.android.ui.components.OmniPageTitleStyle
import app.melnevio.android.ui.components.StatusChip
import java.time.LocalDate

/** The home screen: the active SIMs; onEdit gets null for a new SIM. */
@Composable
fun SimListScreen(state: AppUiState, onEdit: (SimEntity?) -> Unit, onOpen: (Page) -> Unit) {
    // Archived SIMs are dropped here, so every row below passes archived = false to
    // RenewalStatus.of, and the empty message counts active SIMs only.
    val sims = state.sims.filterNot { it.archived }
    // Read on each recomposition, so the days until renewal follow the device's current date in
    // its default time zone.
    val today = LocalDate.now()
    // Selection lives only in this composition and starts empty; an id whose SIM later leaves the
    // list simply matches no row.
    var selectedId by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        OmniPageTitle(stringResource(R.string.app_name), OmniPageTitleStyle.LargeStart)
        Row(Modifier.padding(horizontal = 8.dp)) {
            TextButton(onClick = { onEdit(null) }) { Text(stringResource(R.string.action_add_sim)) }
            listOf(R.string.nav_usage to Page.Usage, R.string.usage_guide to Page.UsageGuide, R.string.settings_privacy to Page.Privacy)
                .forEach { (label, page) -> TextButton(onClick = { onOpen(page) }) { Text(stringResource(label)) } }
        }
        // While loading, an empty list shows no message; the LazyColumn below is still composed,
        // with zero items.
        if (!state.isLoading && sims.isEmpty()) {
            Column(Modifier.padding(24.dp)) {
                Text(stringResource(R.string.no_sims_yet), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.no_sims_description), style = MaterialTheme.typography.bodyMedium)
            }
        }
        LazyColumn {
            // The key and content-type selectors read sims by index, so they must be built from
            // the same list whose size is passed here; ids must be unique, since duplicate
            // lazy-list keys throw.
            items(
                sims.size,
                key = ItemKeySelector({ (it as SimEntity).id }, sims),
                contentType = ItemContentTypeSelector(NullContentType, sims),
            ) { index ->
                val sim = sims[index]
                // Tapping a row only sets selectedId; opening the editor goes through the Details
                // button in SimRow instead.
                Box(Modifier.selectable(selected = sim.id == selectedId, onClick = { selectedId = sim.id })) {
                    SimRow(
                        sim = sim,
                        status = RenewalStatus.of(sim.archived, daysUntilRenewal(today, sim.nextRenewalDate)),
                        phone = displayPhoneNumber(sim.phoneNumber, state.settings.maskPhoneNumbers),
                        selected = sim.id == selectedId,
                        onOpenDetails = onEdit,
                    )
                }
            }
        }
    }
}

@Composable
private fun SimRow(
    sim: SimEntity,
    status: RenewalStatus,
    phone: String?,
    selected: Boolean,
    onOpenDetails: (SimEntity) -> Unit,
) {
    Row(
        Modifier
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A null onClick leaves the radio button display-only, so the click is handled by the
        // selectable Box around the row.
        RadioButton(selected = selected, onClick = null)
        // weight(1f) gives the text column whatever width is left after the radio button and the
        // fixed 52 dp Details button.
        Column(Modifier.weight(1f)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                StatusChip(status)
                // The cycle chip appears only when renewalCycleDays is non-null.
                sim.renewalCycleDays?.let { days ->
                    Surface(
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    ) {
                        RenewalCycleLabel(days)
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(sim.name, style = MaterialTheme.typography.titleLarge)
            // Shows the carrier whenever phone is null.
            Text(
                phone ?: sim.carrier,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The click lambda is remembered per onOpenDetails and sim, so it keeps its identity
        // across recompositions until either of them changes.
        Surface(
            onClick = remember(onOpenDetails, sim) {
                { onOpenDetails(sim) }
            },
            modifier = Modifier.size(52.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.details), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

package app.melnevio.android.ui.usage

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.melnevio.android.R
import app.melnevio.android.data.local.entity.SimEntity
import app.melnevio.android.ui.info.InfoPage
import app.melnevio.android.ui.info.InfoSectionTitle
import app.melnevio.android.ui.info.InfoTextCard
import java.util.Locale

/**
 * Archived SIMs, and SIMs with no price, no cycle or a blank currency, are dropped, so they never
 * count toward a total. For example, 30.0 over a 30-day cycle gives 1.0 per day.
 */
internal fun simCosts(sims: List<SimEntity>): List<SimCost> = sims.filterNot { it.archived }.mapNotNull { sim ->
    val price = sim.renewalPrice ?: return@mapNotNull null
    val days = sim.renewalCycleDays ?: return@mapNotNull null
    val currency = sim.currency?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
    SimCost(sim, currency, price / days)
}

/**
 * Totals stay per currency and are never converted. groupBy keeps first-seen order, so the cards
 * follow the order of the SIMs. For example, USD 1.0 + 0.4 gives 1.4 per day.
 */
internal fun currencyCosts(costs: List<SimCost>): List<CurrencyCost> =
    costs.groupBy { it.currency }.map { (currency, sims) -> CurrencyCost(currency, sims.sumOf { it.daily }) }

/**
 * Locale.US keeps a dot as the decimal separator on every device, e.g. "USD 42.00".
 */
private fun money(currency: String, amount: Double) = String.format(Locale.US, "%s %.2f", currency, amount)

@Composable
fun UsageScreen(sims: List<SimEntity>, onBack: () -> Unit) {
    val costs = simCosts(sims)
    val totals = currencyCosts(costs)
    InfoPage(stringResource(R.string.estimated_holding_cost), onBack) {
        if (costs.isEmpty()) {
            item { InfoTextCard(stringResource(R.string.no_cost_data), stringResource(R.string.no_cost_data_description)) }
        }
        items(totals.size) { index ->
            val total = totals[index]
            InfoTextCard(
                total.currency,
                stringResource(R.string.cost_30_days, money(total.currency, total.daily * 30)) + "\n" +
                    stringResource(R.string.cost_365_days, money(total.currency, total.daily * 365)),
            )
        }
        if (costs.isNotEmpty()) item { InfoSectionTitle(stringResource(R.string.cost_breakdown)) }
        items(costs.size) { index ->
            val cost = costs[index]
            Row {
                Text(cost.sim.name, Modifier.weight(1f))
                Text(stringResource(R.string.per_day, money(cost.currency, cost.daily)), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

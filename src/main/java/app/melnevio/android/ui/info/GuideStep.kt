/*
 * Renders the usage guide as an info page: an intro highlight card, then one text card per entry
 * in guideSteps, then a tips card.
 */
package app.melnevio.android.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.melnevio.android.R

/**
 * Holds string resource IDs, not text, so the words are looked up at composition time.
 */
private data class GuideStep(val title: Int, val body: Int)

/**
 * The list order is the order the cards appear, and items takes its count from this list.
 */
private val guideSteps = listOf(
    GuideStep(R.string.usage_step_add_title, R.string.usage_step_add_body),
    GuideStep(R.string.usage_step_check_title, R.string.usage_step_check_body),
    GuideStep(R.string.usage_step_renew_title, R.string.usage_step_renew_body),
    GuideStep(R.string.usage_step_reminder_title, R.string.usage_step_reminder_body),
    GuideStep(R.string.usage_step_cost_title, R.string.usage_step_cost_body),
    GuideStep(R.string.usage_step_backup_title, R.string.usage_step_backup_body),
)

@Composable
fun UsageGuideScreen(onBack: () -> Unit) {
    InfoPage(stringResource(R.string.usage_guide), onBack) {
        item(content = InfoPageItems.lambdaUsageGuideIntro)
        items(guideSteps.size) { index ->
            InfoTextCard(stringResource(guideSteps[index].title), stringResource(guideSteps[index].body))
        }
        // The tips card always comes after the last step card.
        item(content = InfoPageItems.lambdaUsageTips)
    }
}

/*
 * Holds ready-made composable content lambdas for info page lists. UsageGuideScreen passes two of
 * them straight to item(content = ...). Each lambda looks up its strings through stringResource
 * only when it runs inside composition. Because they are vals in an object, each is created once
 * and the same lambda instance is passed on every recomposition.
 */
package app.melnevio.android.ui.info

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.melnevio.android.R

/**
 * Most entries take a LazyItemScope receiver, so they can be passed as a lazy list item's content.
 */
internal object InfoPageItems {
    val lambdaPrivacyLocalFirst: @Composable LazyItemScope.() -> Unit = {
        HighlightInfoCard(
            title = stringResource(R.string.privacy_local_first_title),
            body = stringResource(R.string.privacy_local_first_body),
        )
    }
    /**
     * Shows only a heading and no card.
     */
    val lambdaPrivacyPermissionsSection: @Composable LazyItemScope.() -> Unit = { InfoSectionTitle(stringResource(R.string.privacy_permissions_section)) }
    /**
     * This one has a RowScope receiver, so it fits a Row-scoped content slot and cannot be passed
     * to item(content = ...).
     */
    val lambdaOpenSystemPermissions: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.open_system_permissions)) }
    val lambdaPrivacyNetwork: @Composable LazyItemScope.() -> Unit = {
        InfoTextCard(
            stringResource(R.string.privacy_network_title),
            stringResource(R.string.privacy_network_body),
        )
    }
    val lambdaPrivacyFiles: @Composable LazyItemScope.() -> Unit = {
        InfoTextCard(
            stringResource(R.string.privacy_files_title),
            stringResource(R.string.privacy_files_body),
        )
    }
    val lambdaUnusedPermissions: @Composable LazyItemScope.() -> Unit = {
        InfoTextCard(
            stringResource(R.string.privacy_unused_permissions_title),
            stringResource(R.string.privacy_unused_permissions_body),
        )
    }
    val lambdaPrivacyDeletion: @Composable LazyItemScope.() -> Unit = {
        InfoTextCard(
            stringResource(R.string.privacy_deletion_title),
            stringResource(R.string.privacy_deletion_body),
        )
    }
    val lambdaUsageGuideIntro: @Composable LazyItemScope.() -> Unit = {
        HighlightInfoCard(
            title = stringResource(R.string.usage_guide_intro_title),
            body = stringResource(R.string.usage_guide_intro_body),
        )
    }
    /**
     * Unlike the intro, the tips use a plain text card rather than a highlight card.
     */
    val lambdaUsageTips: @Composable LazyItemScope.() -> Unit = {
        InfoTextCard(stringResource(R.string.usage_tips_title), stringResource(R.string.usage_tips_body))
    }
}

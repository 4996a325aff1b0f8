package app.melnevio.android.ui.info

import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.melnevio.android.R

@Composable
fun PrivacyScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    InfoPage(stringResource(R.string.privacy_permissions), onBack) {
        item(content = InfoPageItems.lambdaPrivacyLocalFirst)
        item(content = InfoPageItems.lambdaPrivacyNetwork)
        item(content = InfoPageItems.lambdaPrivacyFiles)
        item(content = InfoPageItems.lambdaPrivacyPermissionsSection)
        item(content = InfoPageItems.lambdaUnusedPermissions)
        item(content = InfoPageItems.lambdaPrivacyDeletion)
        item {
            Button(
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName),
                    )
                },
                content = InfoPageItems.lambdaOpenSystemPermissions,
            )
        }
    }
}

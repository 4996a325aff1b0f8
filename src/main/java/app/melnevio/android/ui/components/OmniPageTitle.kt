package app.melnevio.android.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.melnevio.android.R

@Composable
fun OmniPageTitle(title: String, style: OmniPageTitleStyle, onBack: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        onBack?.let { TextButton(onClick = it) { Text(stringResource(R.string.action_back)) } }
        Text(
            title,
            Modifier.weight(1f).padding(horizontal = 8.dp),
            textAlign = if (style == OmniPageTitleStyle.Centered) TextAlign.Center else TextAlign.Start,
            style = when (style) {
                OmniPageTitleStyle.Centered -> MaterialTheme.typography.titleLarge
                OmniPageTitleStyle.LargeStart -> MaterialTheme.typography.headlineMedium
                OmniPageTitleStyle.CompactLargeStart -> MaterialTheme.typography.headlineSmall
            },
        )
    }
}

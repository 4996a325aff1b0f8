package app.melnevio.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.melnevio.android.data.local.entity.SimEntity
import app.melnevio.android.ui.editsim.AddEditSimScreen
import app.melnevio.android.ui.home.SimListScreen
import app.melnevio.android.ui.info.PrivacyScreen
import app.melnevio.android.ui.info.UsageGuideScreen
import app.melnevio.android.ui.usage.UsageScreen

enum class Page { Sims, Privacy, UsageGuide, Usage }

@Composable
fun MelneVioApp(viewModel: AppViewModel) {
    val state by viewModel.uiState.collectAsState()
    var page by remember { mutableStateOf(Page.Sims) }
    var editorOpen by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<SimEntity?>(null) }
    val back = { page = Page.Sims }
    when (page) {
        Page.Sims -> SimListScreen(
            state = state,
            onEdit = { sim ->
                editing = sim
                editorOpen = true
            },
            onOpen = { page = it },
        )
        Page.Privacy -> PrivacyScreen(back)
        Page.UsageGuide -> UsageGuideScreen(back)
        Page.Usage -> UsageScreen(state.sims, back)
    }
    if (editorOpen) AddEditSimScreen(editing, viewModel, onClose = { editorOpen = false })
}

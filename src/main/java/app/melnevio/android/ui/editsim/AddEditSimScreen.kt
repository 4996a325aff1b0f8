package app.melnevio.android.ui.editsim

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.melnevio.android.R
import app.melnevio.android.data.local.entity.SimEntity
import app.melnevio.android.ui.AppViewModel
import app.melnevio.android.ui.SimDraft
import app.melnevio.android.ui.UiMessage
import app.melnevio.android.ui.components.OmniDialogSystemBars
import app.melnevio.android.ui.components.OmniPageTitle
import app.melnevio.android.ui.components.OmniPageTitleStyle
import java.time.LocalDate
import kotlinx.coroutines.launch

/** Adds a SIM when sim is null, else edits it, keeping the fields that the form does not show. */
@Composable
fun AddEditSimScreen(sim: SimEntity?, viewModel: AppViewModel, onClose: () -> Unit) {
    val name = remember { mutableStateOf(sim?.name.orEmpty()) }
    val carrier = remember { mutableStateOf(sim?.carrier.orEmpty()) }
    val phone = remember { mutableStateOf(sim?.phoneNumber.orEmpty()) }
    val simType = remember { mutableStateOf(sim?.simType.orEmpty()) }
    val nextRenewal = remember { mutableStateOf(sim?.nextRenewalDate?.toString().orEmpty()) }
    val cycle = remember { mutableStateOf(sim?.renewalCycleDays?.toString().orEmpty()) }
    val price = remember { mutableStateOf(sim?.renewalPrice?.toString().orEmpty()) }
    val currency = remember { mutableStateOf(sim?.currency.orEmpty()) }
    val website = remember { mutableStateOf(sim?.renewalUrl.orEmpty()) }
    val notes = remember { mutableStateOf(sim?.notes.orEmpty()) }
    val message = remember { mutableStateOf<UiMessage?>(null) }
    val saveTransitionState = remember { mutableStateOf(SaveTransitionState.Idle) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(viewModel) {
        viewModel.messages.collect {
            message.value = it
            saveTransitionState.value = SaveTransitionState.Idle
        }
    }

    fun save() {
        message.value = null
        val draft = try {
            SimDraft(
                id = sim?.id,
                name = name.value.trim(),
                carrier = carrier.value.trim(),
                countryCode = sim?.countryCode,
                countryName = sim?.countryName,
                phoneNumber = phone.value.optional(),
                simType = simType.value,
                planName = sim?.planName,
                lastRenewalDate = sim?.lastRenewalDate,
                nextRenewalDate = LocalDate.parse(nextRenewal.value.trim()),
                renewalCycleDays = cycle.value.optional()?.toInt(),
                renewalPrice = price.value.optional()?.toDouble(),
                currency = currency.value.optional()?.uppercase(),
                renewalUrl = website.value.optional(),
                notes = notes.value.optional(),
            )
        } catch (_: RuntimeException) {
            message.value = UiMessage(R.string.message_sim_save_failed)
            return
        }
        val startedAt = SystemClock.elapsedRealtime()
        saveTransitionState.value = SaveTransitionState.Saving
        scope.launch {
            if (viewModel.saveSim(draft)) {
                awaitMinimumSaveDuration(startedAt, saveTransitionState)
                onClose()
            }
        }
    }

    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        OmniDialogSystemBars()
        Box(Modifier.fillMaxSize()) {
            Surface(Modifier.fillMaxSize()) {
                Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
                    OmniPageTitle(
                        stringResource(if (sim == null) R.string.title_add_sim else R.string.title_edit_sim),
                        OmniPageTitleStyle.CompactLargeStart,
                        onBack = onClose,
                    )
                    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        message.value?.let { Text(stringResource(it.text), color = MaterialTheme.colorScheme.error) }
                        SimField(R.string.display_name, name)
                        SimField(R.string.carrier, carrier)
                        SimField(R.string.phone_number_optional, phone)
                        Text(stringResource(R.string.sim_type), style = MaterialTheme.typography.labelLarge)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            listOf("eSIM" to R.string.type_esim, "Physical SIM" to R.string.type_physical_sim).forEach { (type, label) ->
                                FilterChip(simType.value == type, { simType.value = type }, { Text(stringResource(label)) })
                            }
                        }
                        SimField(R.string.next_renewal, nextRenewal)
                        SimField(R.string.renewal_cycle, cycle)
                        SimField(R.string.renewal_price, price)
                        SimField(R.string.currency, currency)
                        SimField(R.string.renewal_website, website)
                        SimField(R.string.notes_optional, notes)
                        Button(onClick = ::save, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_save)) }
                    }
                }
            }
            if (saveTransitionState.value != SaveTransitionState.Idle) {
                Box(
                    Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).pointerInput(Unit) { SaveProgressPointerHandler(this) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(stringResource(R.string.saving_sim), color = Color.White, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}

private fun String.optional(): String? = trim().ifBlank { null }

@Composable
private fun SimField(label: Int, value: MutableState<String>) {
    OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
}

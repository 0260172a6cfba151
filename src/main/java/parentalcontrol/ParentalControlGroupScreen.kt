package parentalcontrol

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.pin.PinDialog
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch

/** The snackbar message, the empty list and the controls of the parental control screen. */
object CastActionFactory {
    @Composable
    fun EmptyCategoriesMessage() {
        Text("This provider has no categories yet.", color = Color.White.copy(alpha = 0.7f), modifier = Modifier.padding(16.dp))
    }

    /**
     * The list's controls: the counts, the hide/show of a whole content type ([protectionState] the type picked) and
     * Save locks, which opens the PIN dialog ([pinState]: a new PIN, or the one set before).
     */
    @Composable
    fun ControlsSection(
        searchQuery: String,
        pinState: MutableState<PinAction?>,
        pendingState: MutableState<Boolean?>,
        uiState: State<ParentalControlGroupUiState>,
        protectionState: MutableState<ContentType?>,
        viewModel: ParentalControlGroupViewModel,
        pendingCount: Int,
        visibleCount: Int,
        filterState: MutableState<CategoryMode?>,
        headerState: MutableState<CategoryMode?>,
        scope: LazyItemScope,
    ) {
        val state = uiState.value
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "$visibleCount visible · ${state.hiddenCategoryCount} hidden · $pendingCount unsaved",
                color = Color.White.copy(alpha = 0.7f),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (type in listOf(ContentType.LIVE, ContentType.MOVIE, ContentType.SERIES)) {
                    Button({ protectionState.value = type; ParentalControlAction(0, viewModel, protectionState).invoke() }) { Text("Hide ${type.displayLabel()}") }
                    Button({ protectionState.value = type; ParentalControlAction(1, viewModel, protectionState).invoke() }) { Text("Show ${type.displayLabel()}") }
                }
            }
            Button(
                { pinState.value = if (state.hasParentalPin) PinAction.VERIFY_PIN else PinAction.SET_PIN; pendingState.value = true },
                enabled = state.hasPendingProtectionChanges,
            ) { Text("Save locks") }
        }
    }
}

/**
 * The parental control of one provider (the "providerId" argument of its route): lock or unlock each category
 * (saved once the PIN is set or checked), and hide or show all categories of a content type.
 */
@Composable
fun ParentalControlGroupScreen(
    currentRoute: String,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: ParentalControlGroupViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val pinState = remember { mutableStateOf<PinAction?>(null) }
    val pendingState = remember { mutableStateOf<Boolean?>(null) }
    val pinError = remember { mutableStateOf<String?>(null) }
    val typeState = remember { mutableStateOf<ContentType?>(null) }
    val modeState = remember { mutableStateOf<CategoryMode?>(CategoryMode.PROTECTION) }

    LaunchedEffect(uiState.value.userMessage) { ResetPinErrorCoroutine(uiState, snackbarHostState, viewModel) }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(onBack) { Text("Back") }
                Text("Parental control", color = Color.White, fontSize = 28.sp)
            }
            val state = uiState.value
            // The given list content: heading, mode tabs, controls, then one row a category.
            LazyColumn(Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), content = ParentalControlListContent(
                state.categories.map(::CategoryListState), modeState, modeState, state.searchQuery, pinState, pendingState, uiState,
                typeState, viewModel, state.pendingProtectionChangeCount, state.visibleCategoryCount,
            ))
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        if (pinState.value != null) {
            PinDialog(
                onDismissRequest = { pinState.value = null; pinError.value = null },
                onPinEntered = { pin -> scope.launch { PinSubmitCoroutine(viewModel, pin, context, pinState, pendingState, pinError) } },
                title = if (pinState.value == PinAction.SET_PIN) "Set a PIN" else "Enter your PIN",
                error = pinError.value,
            )
        }
    }
}

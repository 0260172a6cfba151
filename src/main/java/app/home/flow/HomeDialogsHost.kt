@file:JvmName("ChannelPickerFunctions")

package app.home.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin.PinDialog
import com.bririro.app.R
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home's dialogs (HomeDialogsHostLambda restarts it with its 23 values): the PIN dialog of a locked channel or
 * category and the multiview planner of a channel.
 *
 * The PIN dialog is up while [showDialog], with [dialogText] as its error; the PIN entered is checked on [scope]
 * (PinCheckLambda) for [category] (a category unlock) or else [channel], with [targetCategory] as the category
 * selected, [onDismiss] closing it, [onConfirm] setting whether it stays up, [onRename] its error, [onDelete] and
 * [onPin] clearing the category and the channel it waits for, [onReorder] playing the channel unlocked, [onSelect]
 * mapping a channel to its category id and [onOpen] told once a category is unlocked.
 * The planner is up for [targetChannel]: [onHide] closes it, [onMove] opens the multiview.
 * [showConfirm], [showDetails] and [onPlay] are the category menu's, which the home does not show.
 */
@Composable
fun HomeDialogsHost(
    uiState: HomeUiState,
    multiViewViewModel: MultiViewViewModel?,
    homeViewModel: HomeViewModel,
    showDialog: Boolean,
    dialogText: String?,
    category: Category?,
    channel: Channel?,
    targetCategory: Category?,
    showConfirm: Boolean,
    showDetails: Boolean,
    targetChannel: Channel?,
    onDismiss: (Any?) -> Any?,
    onConfirm: (Any?) -> Any?,
    onRename: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
    onPin: (Any?) -> Any?,
    onHide: (Any?) -> Any?,
    onMove: (Any?) -> Any?,
    onPlay: (Any?) -> Any?,
    onReorder: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    onOpen: (Any?) -> Any?,
    scope: CoroutineScope,
) {
    val context = LocalContext.current
    if (showDialog) {
        PinDialog(
            onDismissRequest = { onDismiss(null) },
            onPinEntered = { pin ->
                scope.launch(
                    block = PinCheckLambda(
                        category, homeViewModel, pin, onConfirm, onRename, channel, targetCategory, onDelete, onPin,
                        context.applicationContext, onReorder, uiState, onSelect, onOpen, null,
                    ),
                )
            },
            title = stringResource(R.string.pin_multi_text),
            error = dialogText,
        )
    }
    targetChannel?.let { planned ->
        multiview.MultiViewPlannerDialog(planned, onDismiss = { onHide(null) }, onOpenMultiView = { onMove(null) },
            viewModel = multiViewViewModel ?: hiltViewModel())
    }
}

// settingsC
/**
 * A channel picker's buttons in their row (app/autotune/ScreenContentFactory, kind 7): Play plays the channel held in
 * [picked] on the home ([HomeViewModel.playChannel]) and closes ([onDismiss]); Cancel only closes.
 */
@Composable
fun channelPickerContent(onDismiss: () -> Unit, homeViewModel: HomeViewModel, picked: androidx.compose.runtime.MutableState<*>, scope: androidx.compose.foundation.layout.RowScope): Any {
    val channel = picked.value as? Channel
    app.ui.compose.ChoiceButtons(
        listOfNotNull(
            channel?.let { "Play" to { homeViewModel.playChannel(it); onDismiss() } },
            androidx.compose.ui.res.stringResource(com.bririro.app.R.string.action_cancel) to onDismiss,
        ),
    )
    return Unit
}

/*
 * Renders the player's overlay slots: a notice banner, a compact guide program dialog, a channel
 * list, a mini EPG and a category list. Each internal function forwards straight to a private
 * slot. That slot reads the current values of the State objects it is handed and passes them, with
 * callbacks into PlayerViewModel, to composables in PlayerDialogs, CompactGuideDialogs and
 * PlayerOverlays. Callbacks are wrapped in remember, keyed on the model and on the channel or
 * program they capture, so recompositions reuse the same lambda instance while those keys stay
 * equal. The MutableState flags the callers pass are handed to the model on user actions and are
 * never read here.
 */
package app.player.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.guide.ChannelPlayerComposable
import app.guide.CompactGuideDialogs
import app.guide.ProgramReminderUiState
import app.ui.player.PlayerDialogs
import app.ui.player.PlayerOverlays
import com.bririro.app.R
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

internal object PlayerControlsOverlaySlots {

    @Composable
    private fun playerNoticeSlot(model: PlayerViewModel, args: (DeviceInfo) -> Unit, noticeState: State<DeviceInfo?>, scope: AnimatedVisibilityScope) {
        // The banner gets whatever DeviceInfo noticeState holds now, plus a remembered dismiss
        // reference on the model; args goes to the banner unchanged as its DeviceInfo callback.
        PlayerDialogs.PlayerNoticeBanner(noticeState.value, remember(model) { model::dismissPlayerNotice }, args)
    }

    @Composable
    private fun compactGuideSlot(wrapper: Pair<Channel, Program>, model: PlayerViewModel, args: (Channel) -> Unit, programReminderState: State<ProgramReminderUiState>, guideSearchState: State<GuideSearchState>) {
        val channel = wrapper.first
        val program = wrapper.second
        // A program providerId of zero or less counts as missing and the channel's is used
        // instead, so a program with 0 on a channel with 7 gives 7.
        val providerId = program.providerId.takeIf { it > 0L } ?: channel.providerId
        // Asks the model again for this program's reminder state whenever one of these keys
        // changes, such as when the dialog switches to another program; the answer arrives through
        // programReminderState.
        LaunchedEffect(channel.id, providerId, program.channelId, program.title, program.startTime) {
            model.refreshProgramReminderState(channel, program)
        }
        val reminderState = programReminderState.value
        // The shared reminder state may describe a different program, so its loading and scheduled
        // flags count only when matches agrees on provider, channel id, title and start time.
        val reminderScheduled = reminderState.matches(providerId, program.channelId, program.title, program.startTime)
        // Reminders are offered only for programs that start more than a minute from now.
        val reminderStatusLabel = if (providerId <= 0L || program.channelId.isBlank() || program.startTime <= ChannelPlayerComposable.currentGuideNow() + 60_000L) null else when {
            reminderScheduled && reminderState.isLoading -> stringResource(R.string.program_reminder_loading)
            reminderScheduled && reminderState.isScheduled -> stringResource(R.string.program_reminder_set)
            else -> stringResource(R.string.program_reminder_add)
        }
        // Arguments are positional: after the close callback comes one that closes the dialog
        // first and then calls args with the channel. The last three callbacks (play past, replay,
        // manual recording) exist only for a channel with a non-blank stream URL and a program
        // ending after currentGuideNow, which is read afresh for each check.
        CompactGuideDialogs.CompactGuideProgramDialog(channel, program, guideSearchState.value.query, ChannelPlayerComposable.currentGuideNow(), remember(model) { model::closeCompactGuideDialog }, remember(model, args, channel) { { model.closeCompactGuideDialog(); args(channel) } }, null, reminderStatusLabel, reminderStatusLabel?.let { remember(model, channel, program) { { model.toggleProgramReminder(channel, program) } } }, if (channel.streamUrl.isNotBlank() && program.endTime > ChannelPlayerComposable.currentGuideNow()) remember(model, channel, program) { { model.playPastProgram(channel, program) } } else null, if (channel.streamUrl.isNotBlank() && program.endTime > ChannelPlayerComposable.currentGuideNow()) remember(model, channel, program) { { model.openProgramReplay(channel, program) } } else null, if (channel.streamUrl.isNotBlank() && program.endTime > ChannelPlayerComposable.currentGuideNow()) remember(model, channel, program) { { model.toggleManualRecordingForProgram(channel, program) } } else null)
    }

    @Composable
    private fun channelListSlot(fallbackChannelId: Long, model: PlayerViewModel, args: (Channel) -> Unit, focusRequester: FocusRequester, channelListState: State<List<Channel>>, favoriteChannelsState: State<List<Channel>>, currentChannelState: State<Channel?>, currentCategoryState: State<Category?>, overlayState: MutableState<Boolean>, scope: AnimatedVisibilityScope) {
        // The highlighted id is the current channel's, or fallbackChannelId while none is current;
        // the favorites-only toggle passes overlayState to the model instead of flipping it here.
        PlayerOverlays.ChannelListOverlay(channelListState.value, favoriteChannelsState.value, currentChannelState.value?.id ?: fallbackChannelId, focusRequester, currentCategoryState.value?.name, remember(model) { model::openGlobalSearch }, remember(model) { { model.setChannelListFavoritesOnly(overlayState) } }, args, remember(model) { model::closeChannelList }, remember(model) { model::onLiveOverlayInteraction })
    }

    @Composable
    private fun epgSlot(model: PlayerViewModel, args: (Channel) -> Unit, earliestProgramMillis: State<Channel?>, groupedChannels: State<List<Program>>, earliestFewProgramsResult: State<Int>, miniEpgChannelState: State<Program?>, miniEpgProgramState: State<Program?>, miniEpgNextProgramState: State<List<Channel>>, primaryOverlayState: MutableState<Boolean>, secondaryOverlayState: MutableState<Boolean>, scope: AnimatedVisibilityScope) {
        // collectAsStateWithLifecycle follows these flows only while the lifecycle is at least
        // STARTED; their latest values go straight into EpgOverlay.
        val catchUpPrograms = model.catchUpPrograms.collectAsStateWithLifecycle()
        val timeshiftProgramIds = model.timeshiftProgramIds.collectAsStateWithLifecycle()
        val recordingProgramIds = model.recordingProgramIds.collectAsStateWithLifecycle()
        // earliestProgramMillis supplies the channel, groupedChannels the programs and
        // earliestFewProgramsResult the focused index; onUp forwards both channel and program to
        // the model, while onClick and onHide hand the primary and secondary overlay flags to the
        // model.
        PlayerOverlays.EpgOverlay(
            channel = earliestProgramMillis.value,
            programs = groupedChannels.value,
            focusedProgramIndex = earliestFewProgramsResult.value,
            nowProgram = miniEpgChannelState.value,
            nextProgram = miniEpgProgramState.value,
            visible = miniEpgNextProgramState.value,
            onLeft = args,
            onUp = remember(model) { { channel, program -> model.navigateEpgToPreviousChannel(channel, program) } },
            onDown = remember(model) { model::navigateEpgToNextChannel },
            onClick = remember(model) { { model.recallZapChannelNow(primaryOverlayState) } },
            onHide = remember(model) { { model.hideMiniEpg(secondaryOverlayState) } },
            onInteraction = remember(model) { model::onLiveOverlayInteraction },
            catchUpPrograms = catchUpPrograms.value,
            timeshiftProgramIds = timeshiftProgramIds.value,
            recordingProgramIds = recordingProgramIds.value
        )
    }

    @Composable
    private fun categoryListSlot(model: PlayerViewModel, scope: AnimatedVisibilityScope, onLeft: State<List<Category>>, onUp: State<Long>, focusRequester: FocusRequester, overlayState: MutableState<Boolean>) {
        // onLeft supplies the category list and onUp the selected id; choosing a category passes
        // it to the model together with overlayState.
        PlayerOverlays.CategoryListOverlay(
            categories = onLeft.value,
            selectedCategoryId = onUp.value,
            focusRequester = focusRequester,
            onCategorySelect = remember(model) { { category -> model.selectChannelListCategory(category, overlayState) } },
            onClose = remember(model) { model::closeCategoryList },
            onInteraction = remember(model) { model::onLiveOverlayInteraction },
            onFavoritesToggle = remember(model) { { category -> model.toggleCategoryFavorite(category) } }
        )
    }

    // The slots under the names the object's members call (PlayerControlsOverlayParts hands on to them).
    @Composable
    internal fun categoryList(model: PlayerViewModel, scope: AnimatedVisibilityScope, categories: State<List<Category>>, selectedId: State<Long>, focusRequester: FocusRequester, overlayState: MutableState<Boolean>) =
        categoryListSlot(model, scope, categories, selectedId, focusRequester, overlayState)

    /**
     * onNotice becomes the slot's args and reaches the banner unchanged.
     */
    @Composable
    internal fun playerNotice(model: PlayerViewModel, onNotice: (DeviceInfo) -> Unit, noticeState: State<DeviceInfo?>, scope: AnimatedVisibilityScope) =
        playerNoticeSlot(model, onNotice, noticeState, scope)

    /**
     * The arguments go through by position: channels, favorites, current and category fill the
     * slot's list states, and favoritesOnly becomes overlayState.
     */
    @Composable
    internal fun channelList(fallbackChannelId: Long, model: PlayerViewModel, onChannel: (Channel) -> Unit, focusRequester: FocusRequester, channels: State<List<Channel>>, favorites: State<List<Channel>>, current: State<Channel?>, category: State<Category?>, favoritesOnly: MutableState<Boolean>, scope: AnimatedVisibilityScope) =
        channelListSlot(fallbackChannelId, model, onChannel, focusRequester, channels, favorites, current, category, favoritesOnly, scope)

    /**
     * By position, channel, programs, focusedIndex, now, next and channels land in
     * earliestProgramMillis, groupedChannels, earliestFewProgramsResult, miniEpgChannelState,
     * miniEpgProgramState and miniEpgNextProgramState; zapShown becomes primaryOverlayState and
     * shown secondaryOverlayState.
     */
    @Composable
    internal fun epg(model: PlayerViewModel, onChannel: (Channel) -> Unit, channel: State<Channel?>, programs: State<List<Program>>, focusedIndex: State<Int>, now: State<Program?>, next: State<Program?>, channels: State<List<Channel>>, zapShown: MutableState<Boolean>, shown: MutableState<Boolean>, scope: AnimatedVisibilityScope) =
        epgSlot(model, onChannel, channel, programs, focusedIndex, now, next, channels, zapShown, shown, scope)

    /**
     * entry is split inside the slot into its channel (first) and program (second).
     */
    @Composable
    internal fun compactGuide(entry: Pair<Channel, Program>, model: PlayerViewModel, onChannel: (Channel) -> Unit, reminderState: State<ProgramReminderUiState>, searchState: State<GuideSearchState>) =
        compactGuideSlot(entry, model, onChannel, reminderState, searchState)
}

/*
 * Resolves whether the channel list or the category list holds the selection on the home screen,
 * but only while the screen is idle. Idle means not loading or refreshing, no overlay, dialog,
 * settings or exit dialog open, no selected channel or program, and not opened from the player.
 * When idle it uses the same priority as ComputeSelectionMode, writes the result into
 * selectionMode, and bumps selectionVersion on a non-null result. create copies the captured
 * Compose states and keeps the scope, and the body runs once with no suspension.
 */
package app.home.flow;

import com.bririro.domain.model.Category;
import com.bririro.domain.model.Channel;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionModeResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MutableState categoryId;
    public final MutableState isDialogOpen;
    /**
     * Fixed at construction; when true, the body never changes the mode.
     */
    public final boolean fromPlayer;
    public final MutableState selectionMode;
    public final MutableState isSettingsOpen;
    public final MutableState selectedChannel;
    public final State uiState;
    public final MutableState channelId;
    public final MutableState modeName;
    public final MutableState isOverlayOpen;
    public final MutableState selectionVersion;

    public SelectionModeResolver(boolean fromPlayerValue, State uiStateValue, MutableState overlayValue, MutableState dialogValue, MutableState settingsValue, MutableState channelValue, MutableState channelIdValue, MutableState categoryIdValue, MutableState modeNameValue, MutableState selectionModeValue, MutableState selectionVersionValue, Continuation completion) {
        super(2, completion);
        this.fromPlayer = fromPlayerValue;
        this.uiState = uiStateValue;
        this.isOverlayOpen = overlayValue;
        this.isDialogOpen = dialogValue;
        this.isSettingsOpen = settingsValue;
        this.selectedChannel = channelValue;
        this.channelId = channelIdValue;
        this.categoryId = categoryIdValue;
        this.modeName = modeNameValue;
        this.selectionMode = selectionModeValue;
        this.selectionVersion = selectionVersionValue;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        MutableState selectionMode = this.selectionMode;
        MutableState selectionVersion = this.selectionVersion;
        SelectionModeResolver resolver = new SelectionModeResolver(fromPlayer, uiState, isOverlayOpen, isDialogOpen, isSettingsOpen, selectedChannel, channelId, categoryId, modeName, selectionMode, selectionVersion, completion);
        resolver.scope = scope;
        return resolver;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SelectionModeResolver resolver = (SelectionModeResolver) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        resolver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scopeInternal = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State uiState = this.uiState;
        // Any one of these conditions blocks the whole update and leaves selectionMode and
        // selectionVersion untouched. For example, isRefreshing being true on its own skips
        // resolution.
        if (!((HomeUiState) uiState.getValue()).isLoading
                && !((Boolean) this.isOverlayOpen.getValue()).booleanValue()
                && !((Boolean) this.isDialogOpen.getValue()).booleanValue()
                && !((HomeUiState) uiState.getValue()).isRefreshing
                && !((HomeUiState) uiState.getValue()).showExitDialog
                && !((Boolean) this.isSettingsOpen.getValue()).booleanValue()
                && ((Channel) this.selectedChannel.getValue()) == null
                && ((HomeUiState) uiState.getValue()).selectedProgram == null
                && !this.fromPlayer) {
            State channelIdState = this.channelId;
            boolean hasChannelId = false;
            // A saved channel id counts only if it is still present in the current channel list; a
            // null id counts as absent.
            if ((Long) channelIdState.getValue() != null) {
                List channels = ((HomeUiState) uiState.getValue()).channels;
                Iterator iterator = channels.iterator();
                while (iterator.hasNext()) {
                    long id = ((Channel) iterator.next()).getId();
                    Long current = (Long) channelIdState.getValue();
                    if (current != null && id == current.longValue()) {
                        hasChannelId = true;
                        break;
                    }
                }
            }
            State categoryIdState = this.categoryId;
            boolean hasCategoryId = false;
            // Same membership test for the saved category id against the current category list.
            if ((Long) categoryIdState.getValue() != null) {
                List categories = ((HomeUiState) uiState.getValue()).categories;
                Iterator iterator = categories.iterator();
                while (iterator.hasNext()) {
                    long id = ((Category) iterator.next()).getId();
                    Long current = (Long) categoryIdState.getValue();
                    if (current != null && id == current.longValue()) {
                        hasCategoryId = true;
                        break;
                    }
                }
            }
            Object parsed;
            try {
                // A null or unknown name makes valueOf throw, and the caught failure falls back to
                // CHANNEL.
                parsed = ContentKind.valueOf((String) this.modeName.getValue());
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }
            ContentKind parsedKind = (ContentKind) (parsed instanceof Failure ? ContentKind.CHANNEL : parsed);
            ContentKind nextMode;
            // Example: with saved name CATEGORY, category id 9 present and channel id 2 present,
            // the result is CATEGORY. With saved name CHANNEL and the same ids, the result is
            // CHANNEL, because the channel match is checked next.
            if (parsedKind == ContentKind.CATEGORY && hasCategoryId) {
                nextMode = ContentKind.CATEGORY;
            } else if (hasChannelId) {
                nextMode = ContentKind.CHANNEL;
            } else if (hasCategoryId) {
                nextMode = ContentKind.CATEGORY;
            } else if (!((HomeUiState) uiState.getValue()).channels.isEmpty()) {
                nextMode = ContentKind.CHANNEL;
            } else if (!((HomeUiState) uiState.getValue()).categories.isEmpty()) {
                nextMode = ContentKind.CATEGORY;
            } else {
                nextMode = null;
            }
            this.selectionMode.setValue(nextMode);
            if ((ContentKind) this.selectionMode.getValue() != null) {
                // The version is read through HomeScreenKt.intValueOf and incremented only for a
                // non-null mode, for example from 0 to 1.
                this.selectionVersion.setValue(HomeScreenKt.intValueOf(this.selectionVersion) + 1);
            }
        }
        return Unit.INSTANCE;
    }
}

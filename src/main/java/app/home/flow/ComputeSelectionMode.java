/*
 * Reads a saved mode name, saved channel and category ids, and the current HomeUiState, all held
 * in Compose state objects shared with the caller. It ranks them by a fixed priority to reach a
 * ContentKind or null, and writes that value into selectionMode. create copies every captured
 * state into a new instance, and invoke runs it once with no suspension, so each call sees the
 * state values current at that moment.
 */
package app.home.flow;

import com.bririro.domain.model.Category;
import com.bririro.domain.model.Channel;

import java.util.Iterator;
import java.util.List;

import app.compose.ComposeScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Picks whether the channel or the category list gets the selection, then bumps the selection version.
 */
public final class ComputeSelectionMode extends SuspendLambda implements Function1<Object, Object> {
    public final MutableState modeName;
    public final MutableState selectionMode;
    public final ComposeScope selector;
    public final MutableState channelId;
    /**
     * Integer counter that goes up by one each time a non-null mode is stored, so even a repeated
     * decision changes a state value.
     */
    public final MutableState selectionVersion;
    public final MutableState categoryId;
    public final State uiState;

    public ComputeSelectionMode(ComposeScope selectorValue, MutableState modeNameValue, MutableState channelIdValue, State uiStateValue, MutableState categoryIdValue, MutableState selectionModeValue, MutableState selectionVersionValue, Continuation completion) {
        super(1, completion);
        this.selector = selectorValue;
        this.modeName = modeNameValue;
        this.channelId = channelIdValue;
        this.uiState = uiStateValue;
        this.categoryId = categoryIdValue;
        this.selectionMode = selectionModeValue;
        this.selectionVersion = selectionVersionValue;
    }

    @Override
    public final Continuation create(Continuation completion) {
        MutableState selectionMode = this.selectionMode;
        MutableState selectionVersion = this.selectionVersion;
        return new ComputeSelectionMode(selector, modeName, channelId, uiState, categoryId, selectionMode, selectionVersion, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        ComputeSelectionMode mode = (ComputeSelectionMode) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        mode.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        State modeNameState = this.modeName;
        Object parsed;
        // A null name, or any name that is not a ContentKind constant, makes valueOf throw. The
        // throwable is caught and the kind falls back to CHANNEL, while "CATEGORY" parses to
        // CATEGORY.
        try {
            parsed = ContentKind.valueOf((String) modeNameState.getValue());
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        ContentKind savedKind = (ContentKind) (parsed instanceof Failure ? ContentKind.CHANNEL : parsed);
        State channelIdState = this.channelId;
        boolean hasChannelId = false;
        // A saved channel id only counts if a channel with that id is still in the current list; a
        // null id counts as absent.
        if ((Long) channelIdState.getValue() != null) {
            List channels = ((HomeUiState) this.uiState.getValue()).channels;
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
            List categories = ((HomeUiState) this.uiState.getValue()).categories;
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
        // The saved kind wins only when it is CATEGORY and its category id is still present. A
        // saved CHANNEL gets no such priority and is left to the hasChannelId check.
        boolean isSavedModeValid = savedKind == ContentKind.CATEGORY && hasCategoryId;
        ContentKind nextMode;
        // Priority order: saved CATEGORY with a live category id; then a live channel id; then a
        // live category id; then any channels; then any categories; otherwise null. Example: saved
        // CHANNEL, no channel match and category id 3 present gives CATEGORY.
        if (isSavedModeValid) {
            nextMode = ContentKind.CATEGORY;
        } else if (hasChannelId) {
            nextMode = ContentKind.CHANNEL;
        } else if (hasCategoryId) {
            nextMode = ContentKind.CATEGORY;
        } else if (!((HomeUiState) this.uiState.getValue()).channels.isEmpty()) {
            nextMode = ContentKind.CHANNEL;
        } else if (!((HomeUiState) this.uiState.getValue()).categories.isEmpty()) {
            nextMode = ContentKind.CATEGORY;
        } else {
            nextMode = null;
        }
        this.selectionMode.setValue(nextMode);
        // When both lists are empty the mode becomes null and the version is left unchanged; after
        // any non-null result, a version of 4 becomes 5.
        if ((ContentKind) this.selectionMode.getValue() != null) {
            this.selectionVersion.setValue(((Number) this.selectionVersion.getValue()).intValue() + 1);
        }
        return Unit.INSTANCE;
    }
}

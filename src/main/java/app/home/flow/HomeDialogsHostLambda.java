/*
 * Captures the full argument list of ChannelPickerFunctions.HomeDialogsHost so the dialog host can
 * be composed again with only a new Composer supplied. The captured values are a HomeUiState, both
 * view models, dialog flags and text, the category and channel targets, eleven callbacks and a
 * coroutine scope. invoke passes them back in the same order. The state is the object given at
 * construction, so a later run shows that snapshot rather than the view model's current state.
 */
package app.home.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.CoroutineScope;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.app.ui.screens.multiview.MultiViewViewModel;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeDialogsHostLambda implements Function2 {
    public final HomeUiState uiState;
    public final MultiViewViewModel multiViewViewModel;
    public final HomeViewModel homeViewModel;
    public final boolean showDialog;
    public final String dialogText;
    public final Category category;
    public final Channel channel;
    public final Category targetCategory;
    public final boolean showConfirm;
    public final boolean showDetails;
    public final Channel targetChannel;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function1 onRename;
    public final Function1 onDelete;
    public final Function1 onPin;
    public final Function1 onHide;
    public final Function1 onMove;
    public final Function1 onPlay;
    /**
     * The only callback with five parameters; all the others take one.
     */
    public final Function5 onReorder;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final CoroutineScope scope;
    /**
     * The call's changed flags span three ints, changed, changed1 and changed2, and each passes
     * through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public HomeDialogsHostLambda(HomeUiState homeUiState, MultiViewViewModel multiViewViewModel, HomeViewModel homeViewModel, boolean showDialog, String dialogText, Category category, Channel channel, Category targetCategory, boolean showConfirm, boolean showDetails, Channel targetChannel, Function1 onDismiss, Function1 onConfirm, Function1 onRename, Function1 onDelete, Function1 onPin, Function1 onHide, Function1 onMove, Function1 onPlay, Function5 onReorder, Function1 onSelect, Function1 onOpen, CoroutineScope scope, int changed, int changed1, int changed2) {
        this.uiState = homeUiState;
        this.multiViewViewModel = multiViewViewModel;
        this.homeViewModel = homeViewModel;
        this.showDialog = showDialog;
        this.dialogText = dialogText;
        this.category = category;
        this.channel = channel;
        this.targetCategory = targetCategory;
        this.showConfirm = showConfirm;
        this.showDetails = showDetails;
        this.targetChannel = targetChannel;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onPin = onPin;
        this.onHide = onHide;
        this.onMove = onMove;
        this.onPlay = onPlay;
        this.onReorder = onReorder;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.scope = scope;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets the low force bit. changed1 and changed2 are converted without
        // it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // Argument order must match HomeDialogsHost exactly. Many parameters share the type
        // Function1, so swapping two of them still compiles.
        ChannelPickerFunctions.HomeDialogsHost(uiState, multiViewViewModel, homeViewModel, showDialog, dialogText, category, channel, targetCategory, showConfirm, showDetails, targetChannel, onDismiss, onConfirm, onRename, onDelete, onPin, onHide, onMove, onPlay, onReorder, onSelect, onOpen, scope, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }
}

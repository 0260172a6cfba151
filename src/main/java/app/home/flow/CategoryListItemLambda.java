/*
 * Renders one row of a lazy category list. invoke looks up the category at the given index and
 * takes its selected, active and pinned flags from the selection predicate and the current
 * HomeUiState. It then passes five callbacks (click, long-press, focus, select and menu) to
 * CacheEntry.CategoryItem. Each callback is stored in the composition and rebuilt only when a
 * value it captures reports a change, so a row that stays the same keeps the same callback
 * objects. The MutableState fields are shared with the enclosing screen and are only handed on to
 * the callbacks here. The Object overload unboxes its arguments and delegates to the typed invoke.
 */
package app.home.flow;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryListItemLambda implements Function4 {
    public final List<Category> categories;
    public final Function1 isCategorySelected;
    public final Map itemStates;
    public final boolean selectionMode;
    public final MutableState selectState;
    public final HomeViewModel viewModel;
    public final MutableState longPressState;
    public final MutableState clickState;
    public final State uiState;
    public final MutableState clickFocusState;
    public final CoroutineScope scope;
    public final MutableState clickScrollState;
    public final MutableState clickPendingState;
    public final Map focusMap;
    public final FocusManager focusManager;
    public final MutableState menuState;
    public final MutableState selectAnchorState;
    public final FocusRequester itemFocus;
    public final MutableState clickNavState;

    public CategoryListItemLambda(List categories, Function1 isCategorySelected, Map itemStates, boolean selectionMode, MutableState selectState, HomeViewModel viewModel, MutableState longPressState, MutableState clickState, State uiState, MutableState clickFocusState, CoroutineScope scope, MutableState clickScrollState, MutableState clickPendingState, Map focusMap, FocusManager focusManager, MutableState menuState, MutableState selectAnchorState, FocusRequester itemFocus, MutableState clickNavState) {
        this.categories = categories;
        this.isCategorySelected = isCategorySelected;
        this.itemStates = itemStates;
        this.selectionMode = selectionMode;
        this.selectState = selectState;
        this.viewModel = viewModel;
        this.longPressState = longPressState;
        this.clickState = clickState;
        this.uiState = uiState;
        this.clickFocusState = clickFocusState;
        this.scope = scope;
        this.clickScrollState = clickScrollState;
        this.clickPendingState = clickPendingState;
        this.focusMap = focusMap;
        this.focusManager = focusManager;
        this.menuState = menuState;
        this.selectAnchorState = selectAnchorState;
        this.itemFocus = itemFocus;
        this.clickNavState = clickNavState;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // Bits 2 and 4 describe lazyItemScope. When the caller left them unset, the composer
        // compares the scope and records 4 if it changed or 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = changed | (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 16 and 32 do the same for index: 32 when it differs from the last composition, 16
        // when it matches.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // 146 is 0x92, and the force bit 1 is inside the mask, so a set force bit always makes
        // this true. Example: changed = 0 with an unchanged scope and index gives dirty = 2 | 16 =
        // 18, and 18 & 0x93 = 18, not 146, so shouldExecute is true.
        boolean shouldExecute = (dirty & 0x93) != 146;
        int skipFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body still runs when shouldExecute is false if the force bit is set or the composer
        // is not skipping. Otherwise skipToGroupEnd keeps the previous output.
        if ((shouldExecute || (skipFlag) != 0 || !composerImpl.getSkipping())) {
            // index must lie within categories, or get throws IndexOutOfBoundsException before any
            // group is started.
            Category category = (Category) categories.get(index);
            // This replace group wraps the five remembered slots below and is closed by
            // endReplaceGroup just before the return.
            composerImpl.startReplaceGroup(-1294931455);
            boolean isSelected = (Boolean) this.isCategorySelected.invoke(category);
            Long valueOf = category.getId();
            Map map = this.itemStates;
            // Each category id gets one FocusRequester created on first use and kept in itemStates, so a
            // row reuses the same object on every recomposition.
            Object obj = map.get(valueOf);
            if (obj == null) {
                obj = new FocusRequester();
                map.put(valueOf, obj);
            }
            FocusRequester itemState = (FocusRequester) obj;
            State uiState = this.uiState;
            Category activeCategory = ((HomeUiState) uiState.getValue()).selectedCategory;
            // A row is active only when its id equals the id of the selected category in the UI
            // state. A null selection leaves every row inactive.
            boolean isActive = activeCategory != null && category.getId() == activeCategory.getId();
            // Pinned status is a membership test of this category's id in pinnedCategoryIds from
            // the same state snapshot.
            boolean isPinned = ((HomeUiState) uiState.getValue()).pinnedCategoryIds.contains(category.getId());
            boolean selectionMode = this.selectionMode;
            boolean selectInputsChanged = composerImpl.changed(selectionMode) | composerImpl.changed(isSelected) | composerImpl.changedInstance(category) | composerImpl.changed(this.selectState);
            HomeViewModel homeViewModel = this.viewModel;
            boolean selectInvalid = selectInputsChanged | composerImpl.changedInstance(homeViewModel);
            // Each callback is remembered and only rebuilt when one of its inputs changed.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Remembered slots are positional, so the five rememberedValue calls must keep this
            // order in every composition. Otherwise each call would read another callback's stored
            // object.
            if (selectInvalid || rememberedValue == empty) {
                CategorySelectAction categorySelectAction = new CategorySelectAction(this.selectionMode, isSelected, category, this.viewModel, this.selectAnchorState, this.selectState);
                composerImpl.updateRememberedValue(categorySelectAction);
                rememberedValue = categorySelectAction;
            }
            Function0 onClick = (Function0) rememberedValue;
            // The long-press action is rebuilt when selection mode, isSelected, longPressState,
            // the view model or the category changes.
            boolean resetInputsChanged = composerImpl.changed(selectionMode) | composerImpl.changed(isSelected);
            MutableState longPressState = this.longPressState;
            boolean resetInvalid = resetInputsChanged | composerImpl.changed(longPressState) | composerImpl.changedInstance(homeViewModel) | composerImpl.changedInstance(category);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (resetInvalid || rememberedValue2 == empty) {
                CategoryResetAction categoryResetAction = new CategoryResetAction(this.selectionMode, isSelected, this.viewModel, category, this.longPressState);
                composerImpl.updateRememberedValue(categoryResetAction);
                rememberedValue2 = categoryResetAction;
            }
            Function0 onLongClick = (Function0) rememberedValue2;
            // Uses the dirty bits for lazyItemScope. A 4 forces a rebuild. With 2 both tests fail,
            // since (2 ^ 6) = 4 is not above 4. With neither bit set, (0 ^ 6) = 6 > 4, so the
            // composer compares the scope directly.
            boolean scopeChanged = ((dirty & 0xe) ^ 6) > 4 && composerImpl.changed(lazyItemScope) || (dirty & 6) == 4;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (scopeChanged || rememberedValue3 == empty) {
                // The focus callback captures only the item scope and the shared itemFocus
                // requester.
                rememberedValue3 = new DeferredTask(lazyItemScope, this.itemFocus);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function0 onFocused = (Function0) rememberedValue3;
            // The select callback captures the most state: the click, focus, scroll and pending
            // states, the UI state, the coroutine scope, the focus map and the focus manager.
            boolean clickInputsChanged = composerImpl.changed(isSelected) | composerImpl.changed(this.clickState) | composerImpl.changed(uiState) | composerImpl.changedInstance(category) | composerImpl.changedInstance(homeViewModel) | composerImpl.changed(this.clickFocusState) | composerImpl.changedInstance(scope)
                    | composerImpl.changed(this.clickScrollState);
            boolean clickInvalid = composerImpl.changed(longPressState) | clickInputsChanged | composerImpl.changed(this.clickPendingState) | composerImpl.changedInstance(focusMap) | composerImpl.changedInstance(focusManager);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (clickInvalid || rememberedValue4 == empty) {
                CategoryClickAction categoryClickAction = new CategoryClickAction(isSelected, category, this.viewModel, scope, this.clickState, uiState, this.clickFocusState, focusManager, this.clickScrollState, this.longPressState, clickNavState, this.clickPendingState, focusMap);
                composerImpl.updateRememberedValue(categoryClickAction);
                rememberedValue4 = categoryClickAction;
            }
            Function0 onSelect = (Function0) rememberedValue4;
            boolean menuInvalid = composerImpl.changed(menuState) | composerImpl.changedInstance(category) | composerImpl.changed(selectionMode) | composerImpl.changed(isSelected) | composerImpl.changed(uiState) | composerImpl.changedInstance(homeViewModel);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (menuInvalid || rememberedValue5 == empty) {
                // The menu callback uses the other CategorySelectAction constructor, built from
                // menuState and uiState instead of selectAnchorState and selectState.
                CategorySelectAction menuAction = new CategorySelectAction(category, this.selectionMode, isSelected, this.viewModel, menuState, uiState);
                composerImpl.updateRememberedValue(menuAction);
                rememberedValue5 = menuAction;
            }
            // Changed and defaults are passed as 0, so CategoryItem compares each argument itself.
            CacheEntry.CategoryItem(category, isActive, isSelected, isPinned, itemState, onClick, onLongClick, onFocused, onSelect, (Function0) rememberedValue5, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object index, Object composer, Object changed) {
        // Throws ClassCastException unless the arguments are a LazyItemScope, a Number, a Composer
        // and a Number. The Numbers are truncated to int.
        invoke((LazyItemScope) lazyItemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

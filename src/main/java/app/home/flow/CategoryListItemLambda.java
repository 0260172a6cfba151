package app.home.flow;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renders one row of the category list for the lazy list at a given index, wiring the row's
 * callbacks to the home screen state.
 */
public final class CategoryListItemLambda implements k8.g_2 {
    public final List<Category> categories;
    public final Function1 isCategorySelected;
    public final Map itemStates;
    public final boolean selectionMode;
    public final k0.g0_2 selectState;
    public final HomeViewModel viewModel;
    public final k0.g0_2 longPressState;
    public final k0.g0_2 clickState;
    public final k0.p1_2 uiState;
    public final k0.g0_2 clickFocusState;
    public final v8.x_2 scope;
    public final k0.g0_2 clickScrollState;
    public final k0.g0_2 clickPendingState;
    public final Map focusMap;
    public final D0.n_2 focusManager;
    public final k0.g0_2 menuState;
    public final k0.g0_2 selectAnchorState;
    public final D0.B_2 itemFocus;
    public final k0.g0_2 clickNavState;

    public CategoryListItemLambda(List categories, Function1 isCategorySelected, Map itemStates, boolean selectionMode, k0.g0_2 selectState, HomeViewModel viewModel, k0.g0_2 longPressState, k0.g0_2 clickState, k0.p1_2 uiState, k0.g0_2 clickFocusState, v8.x_2 scope, k0.g0_2 clickScrollState, k0.g0_2 clickPendingState, Map focusMap, D0.n_2 focusManager, k0.g0_2 menuState, k0.g0_2 selectAnchorState, D0.B_2 itemFocus, k0.g0_2 clickNavState) {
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

    /**
     * The first bits of changed say whether lazyItemScope and index are already known to be
     * unchanged; dirty adds the result of comparing them when they are not.
     */
    public final void invoke(J.f_2 lazyItemScope, int index, k0.n_2 composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((k0.s_2) composer).h(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((k0.s_2) composer).f(index) ? 32 : 16;
        }
        // The row is skipped only when neither argument changed and the skip flag allows it;
        // otherwise the whole body runs.
        boolean shouldExecute = (dirty & 0x93) != 146;
        int skipFlag = dirty & 1;
        k0.s_2 composerImpl = (k0.s_2) composer;
        if (composerImpl.Y(skipFlag, shouldExecute)) {
            // Index must be within categories; an index past the end throws instead of rendering
            // an empty row.
            Category category = (Category) categories.get(index);
            composerImpl.j0(-1294931455);
            boolean isSelected = (Boolean) this.isCategorySelected.invoke(category);
            Long valueOf = category.getId();
            Map map = this.itemStates;
            // Each category id gets one D0.B_2 created on first use and kept in itemStates, so a
            // row reuses the same object on every recomposition.
            Object obj = map.get(valueOf);
            if (obj == null) {
                obj = new D0.B_2();
                map.put(valueOf, obj);
            }
            D0.B_2 itemState = (D0.B_2) obj;
            k0.p1_2 uiState = this.uiState;
            Category activeCategory = ((HomeUiState) uiState.getValue()).selectedCategory;
            // A null selected category means no row is active.
            boolean isActive = activeCategory != null && category.getId() == activeCategory.getId();
            boolean isPinned = ((HomeUiState) uiState.getValue()).pinnedCategoryIds.contains(category.getId());
            boolean selectionMode = this.selectionMode;
            boolean selectInputsChanged = composerImpl.i(selectionMode) | composerImpl.i(isSelected) | composerImpl.j(category) | composerImpl.h(this.selectState);
            HomeViewModel homeViewModel = this.viewModel;
            boolean selectInvalid = selectInputsChanged | composerImpl.j(homeViewModel);
            // Each callback is remembered and only rebuilt when one of its inputs changed.
            Object rememberedValue = composerImpl.V();
            k0.e_2 empty = k0.m_2.a;
            if (selectInvalid || rememberedValue == empty) {
                CategorySelectAction categorySelectAction = new CategorySelectAction(this.selectionMode, isSelected, category, this.viewModel, this.selectAnchorState, this.selectState);
                composerImpl.u0(categorySelectAction);
                rememberedValue = categorySelectAction;
            }
            Function0 onClick = (Function0) rememberedValue;
            boolean resetInputsChanged = composerImpl.i(selectionMode) | composerImpl.i(isSelected);
            k0.g0_2 longPressState = this.longPressState;
            boolean resetInvalid = resetInputsChanged | composerImpl.h(longPressState) | composerImpl.j(homeViewModel) | composerImpl.j(category);
            Object rememberedValue2 = composerImpl.V();
            if (resetInvalid || rememberedValue2 == empty) {
                CategoryResetAction categoryResetAction = new CategoryResetAction(this.selectionMode, isSelected, this.viewModel, category, this.longPressState);
                composerImpl.u0(categoryResetAction);
                rememberedValue2 = categoryResetAction;
            }
            Function0 onLongClick = (Function0) rememberedValue2;
            // True when lazyItemScope was flagged as changed by the caller, or when the caller
            // left it uncertain and the composer reports a change.
            boolean scopeChanged = ((dirty & 0xe) ^ 6) > 4 && composerImpl.h(lazyItemScope) || (dirty & 6) == 4;
            Object rememberedValue3 = composerImpl.V();
            if (scopeChanged || rememberedValue3 == empty) {
                rememberedValue3 = new DeferredTask(lazyItemScope, this.itemFocus);
                composerImpl.u0(rememberedValue3);
            }
            Function0 onFocused = (Function0) rememberedValue3;
            boolean clickInputsChanged = composerImpl.i(isSelected) | composerImpl.h(this.clickState) | composerImpl.h(uiState) | composerImpl.j(category) | composerImpl.j(homeViewModel) | composerImpl.h(this.clickFocusState) | composerImpl.j(scope)
                    | composerImpl.h(this.clickScrollState);
            boolean clickInvalid = composerImpl.h(longPressState) | clickInputsChanged | composerImpl.h(this.clickPendingState) | composerImpl.j(focusMap) | composerImpl.j(focusManager);
            Object rememberedValue4 = composerImpl.V();
            if (clickInvalid || rememberedValue4 == empty) {
                CategoryClickAction categoryClickAction = new CategoryClickAction(isSelected, category, this.viewModel, scope, this.clickState, uiState, this.clickFocusState, focusManager, this.clickScrollState, this.longPressState, clickNavState, this.clickPendingState, focusMap);
                composerImpl.u0(categoryClickAction);
                rememberedValue4 = categoryClickAction;
            }
            Function0 onSelect = (Function0) rememberedValue4;
            boolean menuInvalid = composerImpl.h(menuState) | composerImpl.j(category) | composerImpl.i(selectionMode) | composerImpl.i(isSelected) | composerImpl.h(uiState) | composerImpl.j(homeViewModel);
            Object rememberedValue5 = composerImpl.V();
            if (menuInvalid || rememberedValue5 == empty) {
                CategorySelectAction menuAction = new CategorySelectAction(category, this.selectionMode, isSelected, this.viewModel, menuState, uiState);
                composerImpl.u0(menuAction);
                rememberedValue5 = menuAction;
            }
            // The final 0, 0 pass no changed or default flags, so CategoryItem compares every
            // argument itself.
            CacheEntry.CategoryItem(category, isActive, isSelected, isPinned, itemState, onClick, onLongClick, onFocused, onSelect, (Function0) rememberedValue5, composerImpl, 0, 0);
            composerImpl.s(false);
            return;
        }
        // Skipped rows keep their previous output and remembered callbacks.
        composerImpl.b0();
    }

    @Override
    public final Object j(Object lazyItemScope, Object index, Object composer, Object changed) {
        invoke((J.f_2) lazyItemScope, ((Number) index).intValue(), (k0.n_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Adapts one shared MutableState to a three-argument callback whose behaviour is fixed by the
 * integer selector given at construction. Most branches cast the arguments to a layout or
 * lazy-item scope, a Composer and an Int, then pass them with the state to a composable content
 * function and return its result. Selectors 2 and 3 instead read the first argument as a Channel
 * and store its id in the state. The selector never changes, so each instance always runs the same
 * branch, and the caller must supply the scope type that branch expects.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package app.pin

import app.pin.FacadeContents as CompactGuideDialogs
import app.pin.FacadeContents as F1ComponentsKt
import app.pin.FacadeContents as SportsComponentsKt
import app.pin.FacadeContents as ProviderSetupComponents
import app.pin.FacadeContents as DuckTrackSettingsKt
import app.ui.settings.GuideComposables
import app.pin.FacadeContents as GuideFlowComposables
import app.ui.settings.ProviderControls
import app.ui.settings.ProviderSetupDialogs
import app.pin.FacadeContents as ContentTypeComponents
import com.bririro.domain.model.Channel

/**
 * state is the only data shared across calls, and what it holds depends on the branch: a Channel
 * id for selectors 2 and 3, otherwise whatever the called content function reads or writes.
 */
class ActionDispatcher(val state: androidx.compose.runtime.MutableState<Any?>, val selector: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Expected scope per selector: RowScope for 0 and 1, BoxScope for 4, 5, 8 and the
        // fallback, ColumnScope for 6 and 7, FlowRowScope for 9, LazyItemScope for 10 to 12. A
        // scope of the wrong type, or a null or non-Int p3, throws at the cast.
        when (selector) {
            0 -> {
                 return PinStateUtils.stateRowContent(
                    state,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            1 -> {
                 // CompactGuideDialogs is an import alias of FacadeContents. So are
                 // ProviderSetupComponents, DuckTrackSettingsKt, GuideFlowComposables,
                 // ContentTypeComponents, F1ComponentsKt and SportsComponentsKt, so all of those
                 // branches call into that one object.
                 return CompactGuideDialogs.stateRowContent(
                    state,
                    p1 as androidx.compose.foundation.layout.RowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            2 -> {
                 // p2 and p3 are ignored here. A p1 that is not a Channel throws; otherwise the
                 // state's previous value is replaced by the channel id.
                 state.value = (p1 as Channel).id
                 return Unit
            }
            3 -> {
                 state.value = (p1 as Channel).id
                 return Unit
            }
            4 -> {
                 return ProviderSetupComponents.advancedProviderOptionsContent(
                    state,
                    p1 as androidx.compose.foundation.layout.BoxScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            5 -> {
                 return DuckTrackSettingsKt.WebhookUrlValueLabel(
                    state,
                    p1 as androidx.compose.foundation.layout.BoxScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            6 -> {
                 return GuideComposables.stateContent(
                    state,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            7 -> {
                 // Unlike selector 6, which calls GuideComposables, this calls stateContent on
                 // FacadeContents.
                 return GuideFlowComposables.stateContent(
                    state,
                    p1 as androidx.compose.foundation.layout.ColumnScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            8 -> {
                 return ProviderControls.userAgentField(
                    state,
                    p1 as androidx.compose.foundation.layout.BoxScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            9 -> {
                 return ProviderSetupDialogs.stateContent(
                    state,
                    p1 as androidx.compose.foundation.layout.FlowRowScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            10 -> {
                 return ContentTypeComponents.stateItem(
                    state,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            11 -> {
                 return ContentTypeComponents.optionStateItem(
                    state,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            12 -> {
                 return F1ComponentsKt.f1SectionToggleItem(
                    state,
                    p1 as androidx.compose.foundation.lazy.LazyItemScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
            else -> {
                 // Any selector outside 0 to 12, negative values included, lands here and expects
                 // a BoxScope.
                 return SportsComponentsKt.redZoneEntryButtonContent(
                    state,
                    p1 as androidx.compose.foundation.layout.BoxScope,
                    p2 as androidx.compose.runtime.Composer,
                    p3 as Int
                )
            }
        }
    }
}

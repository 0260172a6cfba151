/*
 * Routes a three-argument call to one of thirty behaviours picked by caseId, using two values
 * captured at construction. Most cases are composable bodies that forward the captured values
 * together with a layout scope, a Composer and an Int to a content, row, list or item function.
 * Three cases do other work: one releases a mutex, one adds a single navigation argument to a
 * RouteBuilder as a path segment or as query entries, and one extends a Modifier with tap
 * handling. As in the two-argument dispatcher, captured values are cast only inside invoke, so a
 * mismatch shows up as ClassCastException when the callback runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.bindings

import androidx.navigation.serialization.RouteBuilder
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavType
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.tapPressTextFieldModifier
import android.content.Context
import browse.BrowseItems
import browsemodel.BrowseEntry
import com.bririro.app.fantasy.yahoo.YahooFantasyItem
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.app.vpn.VpnViewModel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.Season
import common.CommonItems
import components.ListItems
import device.DeviceRows
import dialogs.DialogContent
import fantasy.FantasyItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.serialization.KSerializer
import multiviewui.DynamicMultiViewScreen
import panels.Panels
import series.SeasonContent
import app.ui.settings.SettingsScreen
import settingsmodes.SettingsChoice
import settingsmodes.SettingsMode
import settingsmodes.SettingsOption
import vpnui.VpnForm
import vpnui.VpnScreen
import androidx.compose.animation.AnimatedVisibilityScope

/**
 * Three-argument callback whose behaviour is selected by [caseId]; the captured
 * values are handed on to the matching composable body or handler.
 */
class TripleArgDispatcher : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Values 0 through 28 select their own branch; any other value falls to the else branch, which
     * renders the grouped channel label list.
     */
    val caseId: Int
    /**
     * Meaning varies per case; when built through the enum constructor, capturedA is the selection
     * callback and capturedB the mode.
     */
    val capturedA: Any?
    val capturedB: Any?

    constructor(mode: Enum<*>, onSelect: Function1<*, *>, caseId: Int) {
        // Stores the mode in capturedB and the callback in capturedA, the reverse of the parameter
        // order; cases 0, 17, 19, 20, 24, 25, 26 and else rely on this when they cast capturedA as
        // the (Any?) -> Unit callback and capturedB as the mode.
        this.caseId = caseId
        this.capturedB = mode
        this.capturedA = onSelect
    }

    /**
     * caseId comes between the two captured values here, and both are stored as given.
     */
    constructor(capturedA: Any?, caseId: Int, capturedB: Any?) {
        this.caseId = caseId
        this.capturedA = capturedA
        this.capturedB = capturedB
    }

    /**
     * For composable cases first is the layout scope, second the Composer and third the Int; case
     * 4 instead receives an element index, an argument name and a NavType, case 6 uses only first
     * as a Modifier, and case 1 ignores all three.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (caseId) {
            0 -> {
                // Passes the callback before the SelectorMode, with a ColumnScope as the layout
                // scope.
                return ModeSelector.options(
                    capturedA as (Any?) -> Unit,
                    capturedB as SelectorMode,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            1 -> {
                // Clears the owner field of this mutex before calling unlock(null).
                // Keeping this order means the field is already null by the time the release runs.
                val mutex = capturedA as kotlinx.coroutines.sync.MutexImpl
                // Reset the shared field, then release.
                kotlinx.coroutines.sync.MutexImpl::class.java.getDeclaredField("owner\$volatile").apply { isAccessible = true }.set(mutex, null)
                mutex.unlock(null)
                return Unit
            }
            2 -> {
                // Passes a four-argument callback and a MutableState into content that runs inside
                // a BoxScope.
                return VpnForm.content(
                    capturedA as (Any?, Any?, Any?, Any?) -> Unit,
                    capturedB as MutableState,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            3 -> {
                // Runs inside an AnimatedVisibilityScope, so this body is meant to be shown
                // through animated visibility.
                return VpnScreen.content(
                    capturedA as VpnViewModel,
                    capturedB as MutableState,
                    first as AnimatedVisibilityScope,
                    second as Composer,
                    third as Int
                )
            }
            4 -> {
                val argName = second as String
                val type = third as NavType<*>
                // Throws NullPointerException when argName has no entry in the map or maps to
                // null; an empty list passes this line and is handled below.
                val arg = (capturedA as Map<String, List<*>?>)[argName]!!
                val argsBuilder = capturedB as RouteBuilder<*>
                // A value becomes a path segment only when its type is not androidx.navigation.CollectionNavType and the
                // descriptor marks the element as required. Optional elements, and every androidx.navigation.CollectionNavType
                // type, go to the query part instead.
                val parameterType = if (type !is androidx.navigation.CollectionNavType && !(argsBuilder.serializer as KSerializer<*>).descriptor.isElementOptional(
                        first as Int
                    )
                ) {
                    androidx.navigation.serialization.RouteBuilder.ParamType.PATH
                } else {
                    androidx.navigation.serialization.RouteBuilder.ParamType.QUERY
                }
                // first is the element index in the route serializer's descriptor, the same
                // position whose optional flag picked the type above.
                when (parameterType) {
                    androidx.navigation.serialization.RouteBuilder.ParamType.PATH -> {
                        // A path argument needs exactly one value; an empty list or a list of two
                        // throws IllegalArgumentException before pathArgs changes.
                        if (arg.size != 1) {
                            throw IllegalArgumentException("Expected one value for argument ${argName}, found ${arg.size}values instead.")
                        }
                        val s = arg.first() as String
                        // Each path value is appended after a slash, so pathArgs "/home" with
                        // value "42" becomes "/home/42"; the order of calls sets the order of
                        // segments.
                        argsBuilder.pathArgs = "${argsBuilder.pathArgs as String}/$s"
                    }
                    // Every value becomes its own query entry under the same name, so ["a", "b"]
                    // adds two entries and an empty list adds none.
                    androidx.navigation.serialization.RouteBuilder.ParamType.QUERY -> arg.forEach { argsBuilder.addQuery(argName, it as String) }
                }
                return Unit
            }
            5 -> {
                // Cases 5, 7, 8, 12 and 13 are lazy list item bodies that receive a LazyItemScope
                // as first.
                return ListItems.item(
                    capturedA as (Any?) -> Unit,
                    capturedB as State,
                    first as androidx.compose.foundation.lazy.LazyItemScope,
                    second as Composer,
                    third as Int
                )
            }
            6 -> {
                // Unlike the other cases this returns the extended Modifier instead of emitting
                // UI, passing the interaction source from capturedB, a fixed true and the Offset
                // tap callback from capturedA; second and third are unused.
                return (first as androidx.compose.ui.Modifier).tapPressTextFieldModifier(
                    capturedB as androidx.compose.foundation.interaction.MutableInteractionSource,
                    true,
                    capturedA as (androidx.compose.ui.geometry.Offset) -> Unit,
                )
            }
            7 -> {
                // A FocusRequester is captured alongside the click callback, so this item can be
                // focused from outside by that requester.
                return CommonItems.item(
                    capturedA as FocusRequester,
                    capturedB as () -> Unit,
                    first as androidx.compose.foundation.lazy.LazyItemScope,
                    second as Composer,
                    third as Int
                )
            }
            8 -> {
                return FantasyItems.item(
                    capturedA as YahooFantasyItem,
                    capturedB as () -> Unit,
                    first as androidx.compose.foundation.lazy.LazyItemScope,
                    second as Composer,
                    third as Int
                )
            }
            9 -> {
                // Needs an Android Context in capturedA and runs inside a BoxScope.
                return DeviceRows.row(
                    capturedA as Context,
                    capturedB as MutableState,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            10 -> {
                // Cases 10, 11, 14 and 15 lay out their content inside a RowScope.
                return Panels.content(
                    capturedA as MutableState,
                    capturedB as State,
                    first as RowScope,
                    second as Composer,
                    third as Int
                )
            }
            11 -> {
                return DynamicMultiViewScreen.content(
                    capturedA as DynamicMultiViewViewModel,
                    capturedB as State,
                    first as RowScope,
                    second as Composer,
                    third as Int
                )
            }
            12 -> {
                // selectableItem takes the callback before the entry, while clickableItem in case
                // 13 takes the entry first; the captured order differs between the two cases.
                return BrowseItems.selectableItem(
                    capturedA as (Any?) -> Unit,
                    capturedB as BrowseEntry,
                    first as androidx.compose.foundation.lazy.LazyItemScope,
                    second as Composer,
                    third as Int
                )
            }
            13 -> {
                return BrowseItems.clickableItem(
                    capturedA as BrowseEntry,
                    capturedB as () -> Unit,
                    first as androidx.compose.foundation.lazy.LazyItemScope,
                    second as Composer,
                    third as Int
                )
            }
            14 -> {
                return DialogContent.content(
                    capturedA as MutableState,
                    capturedB as () -> Unit,
                    first as RowScope,
                    second as Composer,
                    third as Int
                )
            }
            15 -> {
                // Receives the whole list of seasons and one Season from it, in that order.
                return SeasonContent.seasonItem(
                    capturedA as List<Season>,
                    capturedB as Season,
                    first as RowScope,
                    second as Composer,
                    third as Int
                )
            }
            16 -> {
                // Row cases 16, 18, 21, 22, 27 and 28 pass capturedA and capturedB, both of the
                // same mode type, in stored order, with a BoxScope.
                return SettingsScreen.liveVariantPreferenceRow(
                    capturedA as LiveVariantPreferenceMode,
                    capturedB as LiveVariantPreferenceMode,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            17 -> {
                // List cases pass capturedB first, which the enum constructor fills with the mode,
                // then the callback from capturedA, with a ColumnScope.
                return SettingsScreen.liveChannelGroupingList(
                    capturedB as LiveChannelGroupingMode,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            18 -> {
                return SettingsScreen.settingsOptionRow(
                    capturedA as SettingsOption,
                    capturedB as SettingsOption,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            19 -> {
                return SettingsScreen.settingsOptionList(
                    capturedB as SettingsOption,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            20 -> {
                return SettingsScreen.channelNumberingList(
                    capturedB as ChannelNumberingMode,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            21 -> {
                return SettingsScreen.settingsModeRow(
                    capturedA as SettingsMode,
                    capturedB as SettingsMode,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            22 -> {
                return SettingsScreen.liveChannelGroupingRow(
                    capturedA as LiveChannelGroupingMode,
                    capturedB as LiveChannelGroupingMode,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            23 -> {
                // Pairs a MutableState with a String value and renders inside a ColumnScope.
                return SettingsScreen.textValueContent(
                    capturedA as MutableState,
                    capturedB as String,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            24 -> {
                return SettingsScreen.settingsModeList(
                    capturedB as SettingsMode,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            25 -> {
                return SettingsScreen.settingsChoiceList(
                    capturedB as SettingsChoice,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            26 -> {
                return SettingsScreen.liveVariantPreferenceList(
                    capturedB as LiveVariantPreferenceMode,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
            27 -> {
                return SettingsScreen.channelNumberingRow(
                    capturedA as ChannelNumberingMode,
                    capturedB as ChannelNumberingMode,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            28 -> {
                return SettingsScreen.settingsChoiceRow(
                    capturedA as SettingsChoice,
                    capturedB as SettingsChoice,
                    first as BoxScope,
                    second as Composer,
                    third as Int
                )
            }
            else -> {
                // Reached for every caseId outside 0 to 28, and follows the same
                // mode-then-callback order as the other list cases.
                return SettingsScreen.groupedChannelLabelList(
                    capturedB as GroupedChannelLabelMode,
                    capturedA as (Any?) -> Unit,
                    first as ColumnScope,
                    second as Composer,
                    third as Int
                )
            }
        }
    }
}

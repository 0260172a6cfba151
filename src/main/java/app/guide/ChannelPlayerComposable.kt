package app.guide

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.pin.FlagStateText

/** The channel player's pieces that the compiled lambdas of app/pin call (FlagLambda, ItemActionDispatcher). */
object ChannelPlayerComposable {
    /** The guide's clock (the compact guide dialog over the player reads it: PlayerControlsOverlayParts.3). */
    @Composable
    fun currentGuideNow(): Long = app.guide.currentGuideNow()

    /** FlagLambda, branch 1: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun channelPlayerFlag(enabled: Boolean, scope: BoxScope): Any = FlagStateText(enabled)

    /** app/pin/ItemActionDispatcher: a button "Action" that runs [onClick] (compiled form). */
    @JvmStatic
    fun actionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Action", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Option" that runs [onClick] (compiled form). */
    @JvmStatic
    fun optionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Option", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Toggle" that runs [onClick] (compiled form). */
    @JvmStatic
    fun toggleItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Toggle", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Entry" that runs [onClick] (compiled form). */
    @JvmStatic
    fun entryItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Entry", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Menu" that runs [onClick] (compiled form). */
    @JvmStatic
    fun menuItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Menu", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Button" that runs [onClick] (compiled form). */
    @JvmStatic
    fun buttonItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Button", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Link" that runs [onClick] (compiled form). */
    @JvmStatic
    fun linkItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Link", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Choice" that runs [onClick] (compiled form). */
    @JvmStatic
    fun choiceItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Choice", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Command" that runs [onClick] (compiled form). */
    @JvmStatic
    fun commandItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Command", onClick, composer, changed)

    /** app/pin/ItemActionDispatcher: a button "Control" that runs [onClick] (compiled form). */
    @JvmStatic
    fun controlItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Control", onClick, composer, changed)

    // miscA
    /** app/pin/ActionLambda, branch 1: a button "Play" that runs [onClick], chosen only while [enabled]. */
    @JvmStatic
    @Composable
    fun channelPlayerAction(onClick: () -> Any?, enabled: Boolean, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        androidx.tv.material3.Button(onClick = { onClick() }, enabled = enabled) { androidx.tv.material3.Text("Play") }
        return Unit
    }
}

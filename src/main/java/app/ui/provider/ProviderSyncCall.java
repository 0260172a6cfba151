/*
 * Captures every input of one provider form render, values and callbacks alike, and replays them
 * into ProviderSetupComponents.drawProviderFormContent whenever it is invoked with a Composer, so
 * the form can be drawn again with exactly the same inputs. All fields are set once in the
 * constructor and only read in invoke, which always returns Unit.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProviderSyncCall implements Function2 {
    /**
     * Passed through unchanged as the autoSync argument.
     */
    public final boolean $autoSync;
    /**
     * Despite the name, this int is forwarded as the fourth of the four values that pass through
     * updateChangedFlags.
     */
    public final int $m3uVodClassificationEnabled;
    public final Function0 $onCancel;
    public final Function0 $onDismiss;
    public final Function0 $onImport;
    public final Function0 $onReset;
    public final Function0 $onRetry;
    public final Function0 $onSave;
    public final Function0 $onTestConnection;
    public final Modifier $modifier;

    public final Function1 $onBaseUrlChange;

    public final Function1 $onUsernameChange;

    public final Function1 $onPasswordChange;

    public final Function1 $onUserAgentChange;

    public final Function1 $onRefererChange;

    public final Function1 $onEpgUrlChange;

    public final Function1 $onM3uUrlChange;

    public final Function1 $onM3uFilePathChange;

    public final Function1 $onStalkerMacChange;

    public final Function1 $onPresetSelected;
    public final SourceType $providerType;
    public final ProviderSetupState $state;
    /**
     * The first of the four values run through updateChangedFlags; invoke ORs in 1 first, so bit 0
     * is always set in what reaches the render call, for example 6 becomes 7.
     */
    public final int $stepIndex;
    /**
     * Second value passed through updateChangedFlags, without the extra bit.
     */
    public final int $stepCount;
    /**
     * Unlike the four values before it, this int reaches the render call as is, without
     * updateChangedFlags.
     */
    public final int $timeoutSeconds;
    /**
     * Third value passed through updateChangedFlags.
     */
    public final int $xtreamFastSyncEnabled;
    public final String $baseUrl;
    public final String $username;
    public final String $password;
    public final String $userAgent;
    public final String $referer;
    public final String $epgUrl;
    public final String $m3uUrl;
    public final String $m3uFilePath;
    public final String $stalkerMacAddress;
    public final String $stalkerPortal;

    /**
     * Parameters arrive in the order invoke forwards them, with each text value followed by its
     * change callback. Many neighbours share a type (String, Function1, Function0, int), so
     * swapping two at a call site still compiles but wires the wrong value or handler into the
     * form.
     */
    public ProviderSyncCall(SourceType providerType, ProviderSetupState state, String baseUrl, Function1 onBaseUrlChange, String username, Function1 onUsernameChange, String password, Function1 onPasswordChange, String userAgent, Function1 onUserAgentChange, String referer, Function1 onRefererChange, String epgUrl, Function1 onEpgUrlChange, String m3uUrl, Function1 onM3uUrlChange, String m3uFilePath, Function1 onM3uFilePathChange, String stalkerMacAddress, Function1 onStalkerMacChange, String stalkerPortal, Function0 onSave, Function0 onTestConnection, Function0 onImport, Function0 onCancel, Function0 onReset, Function0 onRetry, Function1 onPresetSelected, boolean autoSync, Function0 onDismiss, Modifier modifier, int stepIndex, int stepCount, int xtreamFastSyncEnabled, int m3uVodClassificationEnabled, int timeoutSeconds) {
        this.$providerType = providerType;
        this.$state = state;
        this.$baseUrl = baseUrl;
        this.$onBaseUrlChange = onBaseUrlChange;
        this.$username = username;
        this.$onUsernameChange = onUsernameChange;
        this.$password = password;
        this.$onPasswordChange = onPasswordChange;
        this.$userAgent = userAgent;
        this.$onUserAgentChange = onUserAgentChange;
        this.$referer = referer;
        this.$onRefererChange = onRefererChange;
        this.$epgUrl = epgUrl;
        this.$onEpgUrlChange = onEpgUrlChange;
        this.$m3uUrl = m3uUrl;
        this.$onM3uUrlChange = onM3uUrlChange;
        this.$m3uFilePath = m3uFilePath;
        this.$onM3uFilePathChange = onM3uFilePathChange;
        this.$stalkerMacAddress = stalkerMacAddress;
        this.$onStalkerMacChange = onStalkerMacChange;
        this.$stalkerPortal = stalkerPortal;
        this.$onSave = onSave;
        this.$onTestConnection = onTestConnection;
        this.$onImport = onImport;
        this.$onCancel = onCancel;
        this.$onReset = onReset;
        this.$onRetry = onRetry;
        this.$onPresetSelected = onPresetSelected;
        this.$autoSync = autoSync;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$stepIndex = stepIndex;
        this.$stepCount = stepCount;
        this.$xtreamFastSyncEnabled = xtreamFastSyncEnabled;
        this.$m3uVodClassificationEnabled = m3uVodClassificationEnabled;
        this.$timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a Composer or the cast throws ClassCastException; the
        // second argument is never read, so the flag values come only from the captured ints.
        ProviderSetupComponents.drawProviderFormContent(this.$providerType, this.$state, this.$baseUrl, this.$onBaseUrlChange, this.$username, this.$onUsernameChange, this.$password, this.$onPasswordChange, this.$userAgent, this.$onUserAgentChange, this.$referer, this.$onRefererChange, this.$epgUrl, this.$onEpgUrlChange, this.$m3uUrl, this.$onM3uUrlChange, this.$m3uFilePath, this.$onM3uFilePathChange, this.$stalkerMacAddress, this.$onStalkerMacChange, this.$stalkerPortal, this.$onSave, this.$onTestConnection, this.$onImport, this.$onCancel, this.$onReset, this.$onRetry, this.$onPresetSelected, this.$autoSync, this.$onDismiss, this.$modifier, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$stepIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$stepCount), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$xtreamFastSyncEnabled), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$m3uVodClassificationEnabled), this.$timeoutSeconds);
        return Unit.INSTANCE;
    }
}

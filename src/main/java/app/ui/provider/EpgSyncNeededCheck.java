package app.ui.provider;

import androidx.compose.runtime.MutableState;

import com.bririro.domain.model.ProviderEpgSyncMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

public final class EpgSyncNeededCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $epgSyncRequired$delegate;
    public final ProviderSetupState $state;
    public final ProviderEpgSyncMode $syncMode;
    public final String $portalUrl;
    public final String $macAddress;
    public final String $token;
    public final SourceType $providerType;

    public EpgSyncNeededCheck(SourceType providerType, ProviderSetupState state, ProviderEpgSyncMode syncMode, String portalUrl, String macAddress, String token, MutableState epgSyncRequired$delegate, Continuation continuation) {
        super(2, continuation);
        this.$providerType = providerType;
        this.$state = state;
        this.$syncMode = syncMode;
        this.$portalUrl = portalUrl;
        this.$macAddress = macAddress;
        this.$token = token;
        this.$epgSyncRequired$delegate = epgSyncRequired$delegate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgSyncNeededCheck(this.$providerType, this.$state, this.$syncMode, this.$portalUrl, this.$macAddress, this.$token, this.$epgSyncRequired$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EpgSyncNeededCheck)create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Never returned; the body does not suspend.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        SourceType xvar = SourceType.XTREAM;
        // A changed EPG mode, a disabled provider option or filled stalker fields need a refresh.
        boolean refreshNeeded = true;
        // The refresh flag stays true when any of these holds: an Xtream or Stalker source has an
        // EPG mode that differs from the state, Xtream fast sync is off, M3U classification is
        // off, or a Stalker source fails the kotlin.text.StringsKt.isBlank check on the portal, MAC or token. Each clause
        // passes trivially for source types it does not name.
        if (!((this.$providerType == xvar || this.$providerType == SourceType.STALKER) && this.$state.epgSyncMode != this.$syncMode) && (this.$providerType != xvar || this.$state.xtreamFastSyncEnabled) && (this.$providerType != SourceType.M3U_URL && this.$providerType != SourceType.M3U_FILE || this.$state.m3uVodClassificationEnabled) && (this.$providerType != SourceType.STALKER || (kotlin.text.StringsKt.isBlank(this.$portalUrl) && kotlin.text.StringsKt.isBlank(this.$macAddress) && kotlin.text.StringsKt.isBlank(this.$token)))) {
            refreshNeeded = false;
        }
        MutableState mutableState = this.$epgSyncRequired$delegate;
        // The flag is only ever set to true here and never cleared, and it only changes while
        // editing an existing provider.
        if (this.$state.isEditing && refreshNeeded) {
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

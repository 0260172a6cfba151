package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSyncSettings extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final CategoryListState syncSettings;
    public Object result;

    public SaveSyncSettings(CategoryListState categoryListState, Continuation<? super SaveSyncSettings> continuation) {
        super(2, continuation);
        this.syncSettings = categoryListState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveSyncSettings saveSyncSettings = new SaveSyncSettings(this.syncSettings, continuation);
        saveSyncSettings.result = obj;
        return saveSyncSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveSyncSettings) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        CategoryListState categoryListState = this.syncSettings;
        if (categoryListState == null) {
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceAt());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceDeletedPrograms());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceDeletedExternalProgrammes());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceDeletedOrphanEpisodes());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceDeletedStaleFavorites());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceVacuumRan());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceMainDbBytes());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceWalBytes());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceReclaimableBytes());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceChannelRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceMovieRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceSeriesRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceEpisodeRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceProgramRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceEpgProgrammeRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenancePlaybackHistoryRows());
            editPreferences.remove(SettingsKeys.INSTANCE.getLastMaintenanceFavoriteRows());
        } else {
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceAt(), Boxing.boxLong(categoryListState.getTimestamp()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceDeletedPrograms(), Boxing.boxInt(categoryListState.getDeletedPrograms()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceDeletedExternalProgrammes(), Boxing.boxInt(categoryListState.getDeletedExternalProgrammes()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceDeletedOrphanEpisodes(), Boxing.boxInt(categoryListState.getDeletedOrphanEpisodes()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceDeletedStaleFavorites(), Boxing.boxInt(categoryListState.getDeletedStaleFavorites()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceVacuumRan(), Boxing.boxBoolean(categoryListState.getVacuumRan()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceMainDbBytes(), Boxing.boxLong(categoryListState.getMainDbBytes()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceWalBytes(), Boxing.boxLong(categoryListState.getWalBytes()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceReclaimableBytes(), Boxing.boxLong(categoryListState.getReclaimableBytes()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceChannelRows(), Boxing.boxLong(categoryListState.getChannelRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceMovieRows(), Boxing.boxLong(categoryListState.getMovieRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceSeriesRows(), Boxing.boxLong(categoryListState.getSeriesRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceEpisodeRows(), Boxing.boxLong(categoryListState.getEpisodeRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceProgramRows(), Boxing.boxLong(categoryListState.getProgramRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceEpgProgrammeRows(), Boxing.boxLong(categoryListState.getEpgProgrammeRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenancePlaybackHistoryRows(), Boxing.boxLong(categoryListState.getPlaybackHistoryRows()));
            editPreferences.set(SettingsKeys.INSTANCE.getLastMaintenanceFavoriteRows(), Boxing.boxLong(categoryListState.getFavoriteRows()));
        }
        return Unit.INSTANCE;
    }
}

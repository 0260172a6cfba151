package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Persists one volume value through the model's preferences repository.
 */
class SettingsSaveJob(private val model: SettingsViewModel, private val value: Float) : suspend (CoroutineScope) -> Unit {
    /** The form SetFloatSetting launches it in (the job itself is the coroutine's block). */
    constructor(model: SettingsViewModel, value: Float, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(model, value)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        this@SettingsSaveJob.model.preferencesRepository.saveVolume(this.value)
    }
}

package app.ui.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Provider

/** A provider's EPG card's chips row (the given ProviderEpgSourcesItem's FlowRow content): the given EpgSourceRowContent2. */
@OptIn(ExperimentalLayoutApi::class)
class UnassignedEpgSourcesRow(
    private val sources: ArrayList<EpgSource>,
    private val viewModel: SettingsViewModel,
    private val provider: Provider,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    private val content: @Composable FlowRowScope.() -> Unit = { EpgSourceRowContent2(sources, viewModel, provider) }

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}

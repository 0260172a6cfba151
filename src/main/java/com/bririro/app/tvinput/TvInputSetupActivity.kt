/*
 * Setup screen for this TV input. It resolves the input id, asks the view model to select a
 * provider for that id, and renders the setup route. Only the provider-settings callback returns
 * RESULT_OK with the resolved id; the other callbacks just finish.
 */
package com.bririro.app.tvinput

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.media.tv.TvInputInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.player.TvInputSetupRouteDefault
import app.player.TvInputStatus
import app.ui.theme.StreamVaultTheme

@AndroidEntryPoint
class TvInputSetupActivity : com.bririro.app.HiltActivityBase() {

    private val viewModel: TvInputSetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the intent carries no input id extra, the id is built from this app's own service
        // component, so selection still gets a non-null id.
        val inputId = intent.getStringExtra(TvInputInfo.EXTRA_INPUT_ID)
            ?: ComponentName(this, BririRoTvInputService::class.java).flattenToShortString()

        // Skips selection while a scan is running, so recreating the activity, whose view model
        // survives, does not start a second sync.
        if (viewModel.state.value.status != TvInputStatus.SCANNING) {
            viewModel.selectProvider(inputId)
        }

        setContent {
            StreamVaultTheme {
                TvInputSetupRouteDefault(
                    onPrepareChannels = {
                        finish()
                    },
                    onOpenSettings = {
                        finish()
                    },
                    onOpenProviderSettings = { resolvedInputId ->
                        setResult(Activity.RESULT_OK, Intent().putExtra(TvInputInfo.EXTRA_INPUT_ID, resolvedInputId))
                        finish()
                    },
                    onAddProviderAccess = {
                        finish()
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val state = viewModel.state.value

        // Retry once a provider may have been added while the app was in the background.
        if (state.status == TvInputStatus.NO_PROVIDER) {
            // Retries with the id stored in the state, not the intent's id; if the state has no
            // id, nothing is retried.
            state.inputId?.let(viewModel::selectProvider)
        }
    }
}

package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririro.app.ui.screens.epg.GuideNowDriftViewModel

/**
 * The guide's clock: now plus the drift offset that GuideNowDriftViewModel keeps, brought up to
 * date every 30 s by NowTicker while the guide is shown.
 */
@Composable
fun rememberGuideNowState(): State<Long> {
    val driftOffset = hiltViewModel<GuideNowDriftViewModel>().nowDriftState.collectAsState()
    val now = remember { mutableStateOf(System.currentTimeMillis() + driftOffset.value) }
    LaunchedEffect(now, driftOffset) { NowTicker(now, driftOffset).run() }
    return now
}

/** The guide clock's time now (the timeline header's date and time). */
@Composable
fun currentGuideNow(): Long = rememberGuideNowState().value

/*
 * Shows the fantasy tab as a full-size focusable box: a spinner until the fantasy link resolves,
 * then the team screen with room kept for a side or bottom panel. The screens inside get
 * handleBackPress through LocalFocusStateManager. Calling it with false sets shouldRequestFocus,
 * which restarts the LaunchedEffect keyed on that value. FocusRequesterEffect then requests focus
 * through the two requesters and clears the flags. While focusRequestedByButton is true, the box
 * itself is barred from taking focus.
 */
package app.sports.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.device.rememberIsTelevisionDevice
import app.sports.redzone.rememberFantasyLinkResolved
import app.fantasy.ui2.FantasyTeamScreen
import app.fantasy.ui2.LocalFocusStateManager
import app.ui.theme.AppColors
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

@Composable
fun SportsFantasyTab(
    onFocusWithinChanged: (Boolean) -> Unit,
    onFocusLost:          (Boolean) -> Unit = {},
    modifier:             Modifier = Modifier,
) {
    val isTelevisionDevice = rememberIsTelevisionDevice()
    val parentFocusRequester = remember { FocusRequester() }
    val childFocusRequester  = remember { FocusRequester() }
    // This flag is shared with FocusRequesterEffect and with focusProperties below, which reads it
    // to turn off the box's canFocus.
    val focusRequestedByButton = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val shouldRequestFocus = remember { mutableStateOf(false) }
    // The remembered lambda reads the newest onFocusLost through this state, so it never needs to
    // be rebuilt.
    val currentOnFocusLost by rememberUpdatedState(onFocusLost)
    val handleBackPress: (Boolean) -> Unit = remember {
        { focused ->
            if (!focused) {
                // Only a lost-focus report (false) asks for focus again; true is just passed on.
                shouldRequestFocus.value = true
            }
            currentOnFocusLost(focused)
        }
    }

    // The effect restarts whenever the value changes. When FocusRequesterEffect resets the value
    // to false, the effect runs once more and returns at once. Setting true while it is already
    // true does not restart it.
    LaunchedEffect(shouldRequestFocus.value) {
        FocusRequesterEffect(
            shouldRequestFocus = shouldRequestFocus,
            parentFocusRequester = parentFocusRequester,
            focusRequestedByButton = focusRequestedByButton,
            childFocusRequester = childFocusRequester,
            focusManager = focusManager
        )
    }

    // hasFocus is true when the box or any descendant holds focus, so the callback reports focus
    // anywhere within the tab.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(childFocusRequester)
            .onFocusChanged { state ->
                onFocusWithinChanged(state.hasFocus)
            }
            .focusProperties { canFocus = !focusRequestedByButton.value }
            .focusable()
            .focusRequester(parentFocusRequester)
    ) { boxWithConstraintsContent(handleBackPress, isTelevisionDevice, this) }
}

/**
 * The tab's box content: the fantasy team screen beside the reserved side panel once the link is resolved, else a
 * spinner; [handleBackPress] goes to the screens inside (the tab and its compiled lambda, ComposeLambdaRouter, call it).
 */
@Composable
fun boxWithConstraintsContent(handleBackPress: (Boolean) -> Unit, isTelevisionDevice: Boolean, scope: BoxWithConstraintsScope): Any { with(scope) {
        // For example, a maxWidth of 960.dp gives a panel 230.4.dp wide and, at 16:9, 129.6.dp
        // high.
        val panelWidth  = maxWidth * 0.24f
        val panelHeight = panelWidth * 9f / 16f

        val viewModel: YahooFantasyViewModel = hiltViewModel()
        // State is collected only while the lifecycle is at least STARTED.
        val linkState by viewModel.state.collectAsStateWithLifecycle()
        val fantasyLinked = rememberFantasyLinkResolved(linkState)

        if (!fantasyLinked) {
            // Link status not resolved yet: show a spinner instead of the team screen.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = AppColors.Ivory,
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // Screens below call the provided lambda to report focus changes, which can trigger
            // the focus request above.
            CompositionLocalProvider(LocalFocusStateManager provides handleBackPress) {
                FantasyTeamScreen(
                    modifier              = if (isTelevisionDevice) {
                        Modifier
                            .padding(end = panelWidth + 40.dp)
                    } else {
                        Modifier
                            .padding(bottom = panelHeight + 40.dp)
                    },
                    model                 = viewModel,
                )
            }
        }
    }
    // Both branches end here, so the declared Any result is always Unit.
    return Unit
}

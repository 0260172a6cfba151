/*
 * Holds two fixed composable lambdas for the parental control screen. One is a back arrow whose
 * content description is the localized back label. The other is the list item shown when there are
 * no categories.
 */
package parentalcontrol

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bririro.app.R

/**
 * Each lambda is created once, as an object property.
 */
object ParentalControlComposables {
    // Content of the back TvIconButton.
    val backButtonIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_back)
        )
    }

    // Single list item shown when there are no categories.
    val emptyItemContent: @Composable LazyItemScope.() -> Unit = {
        CastActionFactory.EmptyCategoriesMessage()
    }
}

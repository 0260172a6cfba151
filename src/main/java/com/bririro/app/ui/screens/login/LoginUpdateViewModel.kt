/*
 * A Hilt-injected view model with no dependencies, state or methods of its own.
 */
package com.bririro.app.ui.screens.login

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class LoginUpdateViewModel @Inject constructor() : ViewModel() {
    private companion object
}

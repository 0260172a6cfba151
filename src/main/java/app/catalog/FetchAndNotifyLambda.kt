package app.catalog

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the given message, when there is one, and then runs the success callback.
 */
class FetchAndNotifyLambda(
  private val id: String?,
  private val repository: SnackbarHostState,
  private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // With a null id, nothing is shown and onSuccess is not called either.
    if (id != null) {
      repository.showSnackbar(id)
      onSuccess()
    }
  }
}

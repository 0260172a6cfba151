/*
 * Passes value to the view model's provider repository as the active provider.
 */
package app.ui.settings

suspend fun PreferenceWriteTask(viewModel: CombinedSourceViewModel, value: Long) {
    viewModel.providerRepository.setActiveProvider(value)
}

package com.bririro.app.fantasy.yahoo

// The view model's parts under the names the given coroutines call them by.
internal fun getClientOf(viewModel: YahooFantasyViewModel) = YahooFantasyViewModel.getClientOf(viewModel)
internal fun getStateFlowOf(viewModel: YahooFantasyViewModel) = YahooFantasyViewModel.getStateFlowOf(viewModel)
internal fun getSessionStoreOf(viewModel: YahooFantasyViewModel) = YahooFantasyViewModel.getSessionStoreOf(viewModel)
internal fun getPlayerDetailsFlowOf(viewModel: YahooFantasyViewModel) = YahooFantasyViewModel.getPlayerDetailsFlowOf(viewModel)
internal suspend fun fetchAndStore(sessionStore: YahooSessionStore) = sessionStore.fetchAndStore()

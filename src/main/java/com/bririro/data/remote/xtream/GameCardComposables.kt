package com.bririro.data.remote.xtream

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The singleton the graph hands to PlayerViewModel (ProviderFactory2, id 10, after FavoritesSyncService in the
 * graph's order). Nothing in the program calls a member of it: the player only holds it.
 */
@Singleton
class GameCardComposables @Inject constructor()

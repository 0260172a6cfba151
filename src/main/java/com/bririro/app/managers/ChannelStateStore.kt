package com.bririro.app.managers

import app.settings.PreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The parental-control state of this session: which protected categories the user has unlocked with
 * the PIN, per provider. Nothing is stored; a restart locks everything again.
 */
class ChannelStateStore(private val parentalControlStore: PreferencesRepository) {
    private val unlocked = MutableStateFlow<Map<Long, Set<Long>>>(emptyMap())

    fun unlockedCategories(providerId: Long): Flow<Set<Long>> =
        unlocked.map { it[providerId].orEmpty() }.distinctUntilChanged()

    /** The unlocked category ids of [providerId] as the search reads them. */
    fun observeUnlockedIds(providerId: Long): Flow<Set<Long>> = unlockedCategories(providerId)

    fun isUnlocked(providerId: Long, categoryId: Long): Boolean = categoryId in unlocked.value[providerId].orEmpty()

    fun unlockCategory(providerId: Long, categoryId: Long) {
        unlocked.update { it + (providerId to (it[providerId].orEmpty() + categoryId)) }
    }

    /** Unlocks the category [categoryId] of the provider (the search screen passes the selected channel's category). */
    fun unlock(providerId: Long, categoryId: Long) = unlockCategory(providerId, categoryId)

    fun lockAll() {
        unlocked.value = emptyMap()
    }

    /** Locks again what was unlocked: one provider's categories, or every provider's for null (a changed PIN). */
    fun clear(providerId: Long?) {
        if (providerId == null) lockAll() else unlocked.update { it - providerId }
    }
}

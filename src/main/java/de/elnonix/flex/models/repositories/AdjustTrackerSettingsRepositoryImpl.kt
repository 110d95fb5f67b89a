/*
 * Persists the opt-in flag in the given key-value store through a boolean delegate, so it reads
 * false until first written.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.data_persistence.KeyValueStore

class AdjustTrackerSettingsRepositoryImpl(
    adjustTrackerSettingsStore: KeyValueStore
) : AdjustTrackerSettingsRepository {

    private val hasUserOptedInDelegate = BooleanDelegate(adjustTrackerSettingsStore)
    override var hasUserOptedIn by hasUserOptedInDelegate
}

package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.app.LocalAppState

/**
 * Data store specific for app state.
 */
interface AppStateSettingsRepository {
    var localAppState: LocalAppState
    /**
     * After clearing, localAppState reads back as a fresh default in the implementation.
     */
    fun clear()
}

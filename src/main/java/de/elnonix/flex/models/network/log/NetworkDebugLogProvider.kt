package de.elnonix.flex.models.network.log

import kotlinx.coroutines.flow.StateFlow

/**
 * An abstraction for logged Apollo request/response pairs.
 */
interface NetworkDebugLogProvider {
    /**
     * As a StateFlow, collectors immediately receive the current list.
     */
    val entries: StateFlow<List<NetworkDebugLogEntry>>

    suspend fun refresh()
}

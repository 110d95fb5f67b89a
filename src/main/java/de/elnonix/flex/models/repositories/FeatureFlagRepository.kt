/*
 * Declares a suspending fetch for feature flags and a StateFlow exposing the current flags.
 */
package de.elnonix.flex.models.repositories

import de.elnonix.flex.models.feature.FeatureFlags
import kotlinx.coroutines.flow.StateFlow

interface FeatureFlagRepository {
    suspend fun fetchFeatureFlags()
    fun getFeatureFlags(): StateFlow<FeatureFlags>
}

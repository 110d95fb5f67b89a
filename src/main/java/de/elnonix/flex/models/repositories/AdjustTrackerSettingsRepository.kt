/*
 * Declares a single opt-in flag that implementations must let callers read and write.
 */
package de.elnonix.flex.models.repositories

interface AdjustTrackerSettingsRepository {
    var hasUserOptedIn: Boolean
}

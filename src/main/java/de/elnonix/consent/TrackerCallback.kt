package de.elnonix.consent

/**
 * Receives whether tracking should be switched on or off.
 */
interface TrackerCallback {
    fun enableTracker(enabled: Boolean)
}

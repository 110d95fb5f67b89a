/*
 * A callback with a single method, so a lambda can be passed, that is told whether to enable
 * tracking.
 */
package de.elnonix.consent

fun interface TrackerCallback {
    fun enableTracker(enabled: Boolean)
}

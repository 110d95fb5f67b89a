/*
 * Declares operations to track screens and events, and to flush.
 */
package de.elnonix.flex.tracking

interface Tracker {
    fun trackScreen(screenName: ScreenName)

    fun trackEvent(event: Event)

    fun flush()
}

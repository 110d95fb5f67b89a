/*
 * Passes each Tracker call on to every injected tracker, in list order. An empty list makes every
 * call do nothing, and an exception from one tracker skips the trackers after it.
 */
package de.elnonix.flex.tracking

/**
 * Tracker implementation that invokes *all* injected Trackers
 */
class CompoundTracker(private val trackers: List<Tracker>) : Tracker {

    override fun flush() {
        trackers.forEach { it.flush() }
    }

    override fun trackScreen(screenName: ScreenName) {
        trackers.forEach { it.trackScreen(screenName = screenName) }
    }

    override fun trackEvent(event: Event) {
        trackers.forEach { it.trackEvent(event = event) }
    }
}

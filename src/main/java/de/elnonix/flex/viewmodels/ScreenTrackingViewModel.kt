/*
 * Forwards each screen name it receives unchanged to the injected Tracker and keeps no state of
 * its own.
 */
package de.elnonix.flex.viewmodels

import androidx.lifecycle.ViewModel
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.tracking.Tracker

class ScreenTrackingViewModel(private val tracker: Tracker) : ViewModel() {
    fun trackScreen(name: ScreenName) {
        tracker.trackScreen(name)
    }
}

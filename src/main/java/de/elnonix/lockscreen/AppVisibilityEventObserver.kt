/*
 * Runs the lock callback only for the first delivery of an unconsumed visible event; background
 * events and redelivered events never trigger it.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.Observer

class AppVisibilityEventObserver(
    private val onShowLockscreenCallback: () -> Unit
) : Observer<AppVisibilityEvent> {

    override fun onChanged(event: AppVisibilityEvent) {
        if (event.consumeContent()) {
            onShowLockscreenCallback()
        }
    }

}

/*
 * Lets activities observe foreground and background events through the application object.
 */
package de.elnonix.lockscreen

import androidx.lifecycle.LiveData

interface AppVisibilityListener {

    val visibilityEvents: LiveData<AppVisibilityEvent>

}

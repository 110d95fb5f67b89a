/*
 * Exception whose message comes from the pause-unavailable string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class PauseUnavailable : ReadableException(R.string.exception_pause_unavailable)

/*
 * Open base for order failures, so callers can catch them together. Each subclass passes its own
 * message resource id.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class OrderProductFailedException constructor(stringId: Int) :
    ReadableException(stringId)

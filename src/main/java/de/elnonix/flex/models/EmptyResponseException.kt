/*
 * Signals an empty response as a ReadableException built with no string resource argument.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class EmptyResponseException : ReadableException()

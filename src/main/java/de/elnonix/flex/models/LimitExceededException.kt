/*
 * Exception whose message comes from the limit-exceeded string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class LimitExceededException : ReadableException(R.string.exception_limit_exceeded)

/*
 * Exception whose message comes from the not-authorized string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class NotAuthorizedException : ReadableException(R.string.exception_not_authorized)

/*
 * Exception whose message comes from the not-signed-in string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class NotSignedInException : ReadableException(R.string.exception_not_signed_in)

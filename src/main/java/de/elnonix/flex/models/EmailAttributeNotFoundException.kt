/*
 * ReadableException that carries the string resource for a missing email attribute.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class EmailAttributeNotFoundException : ReadableException(R.string.exception_email_attribute_not_found)

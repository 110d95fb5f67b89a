/*
 * Exception for an email already in use, which ErrorConverter produces for code COHO-E005.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class EmailAlreadyExists : ReadableException(R.string.exception_email_already_exists)

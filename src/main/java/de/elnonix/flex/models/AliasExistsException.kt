/*
 * Exception that carries a string resource for an already existing alias.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class AliasExistsException : ReadableException(R.string.exception_alias_exists)

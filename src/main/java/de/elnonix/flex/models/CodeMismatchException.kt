/*
 * Signals a code mismatch by handing its message resource to ReadableException.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class CodeMismatchException : ReadableException(R.string.exception_code_mismatch)

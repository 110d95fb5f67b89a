/*
 * Exception whose message comes from the PDF-not-available string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class PDFNotAvailableException : ReadableException(R.string.exception_pdf_not_available)

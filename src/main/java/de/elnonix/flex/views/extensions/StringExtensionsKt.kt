/*
 * String helpers for email checks, pattern removal, appending a jwt query parameter, bolding one
 * substring into an AnnotatedString, and taking the file name from a PDF path; highlightSubstring
 * builds its result through buildStyledText.
 */
package de.elnonix.flex.views.extensions

import android.nfc.FormatException
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.core.util.PatternsCompat
import kotlin.text.Regex

fun String?.isValidEmail(): Boolean {
    // Null or blank input is rejected before the pattern is run.
    if (this.isNullOrBlank()) return false
    return PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.removeMatches(regex: Regex): String = regex.replace(this, "")

/**
 * Example: "a" with token "t" gives "a?jwt=t"; a null token leaves the string unchanged.
 */
fun String.appendAuthToken(authToken: String?) = this + if (authToken == null) "" else "?jwt=$authToken"

fun String.highlightSubstring(pattern: String): AnnotatedString {
    // Empty patterns and strings of up to eight characters come back unstyled.
    if (pattern.isEmpty() || this.length <= 8) return buildStyledText(this to null)
    // Only the first match at index 7 or later is bolded; for example, "abcdefghij" with "ab"
    // finds nothing and stays plain.
    val startIndex = this.indexOf(pattern, startIndex = 7)

    return if (startIndex >= 0) {
        val beforeMatch = this.substring(0, startIndex)
        val matchedText = this.substring(startIndex, startIndex + pattern.length)
        val afterMatch = this.substring(startIndex + pattern.length, this.length)
        buildStyledText(
            beforeMatch to null,
            matchedText to SpanStyle(fontWeight = FontWeight.Bold),
            afterMatch to null
        )
    } else {
        buildStyledText(this to null)
    }
}

fun buildStyledText(vararg textToStyle: Pair<String, SpanStyle?>) =
    buildAnnotatedString {
        textToStyle.forEach { (text, style) ->
            if (style == null) {
                append(text)
            } else {
                withStyle(style) {
                    append(text)
                }
            }
        }
    }

fun String.extractPdfFileName(): String {
    // Requires a case-insensitive ".pdf" ending, else throws FormatException. For example,
    // "docs/a.PDF" yields "a.PDF".
    if (!this.endsWith(".pdf", ignoreCase = true)) {
        throw FormatException("Wrong formatted pdf file path")
    } else {
        return this.split("/").last()
    }
}

fun String.removeWwwPrefix(): String = this.replace("www.", "")

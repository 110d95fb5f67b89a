/*
 * Builds sample data and renders the number selection content with it, with all callbacks empty.
 */
package de.elnonix.flex.views.screens.numberselection

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.PhoneNumber
import androidx.compose.ui.text.AnnotatedString

object ComposableSingletonsNumberSelectionScreenLambda4 {
  @Composable
  fun invoke() {
    // Ten strings, each a digit sequence repeated six times: 1 becomes "111111", while 10 becomes
    // "101010101010", twelve characters long.
    val list = (1..10).map { it.toString().repeat(6) }
    // Pairs each string as a PhoneNumber with an AnnotatedString holding the same text.
    val phoneNumbersAnnotated = list.map { PhoneNumber(it) to AnnotatedString(it) }
    // The selected and initial numbers both equal the first entry "111111"; the search text is
    // empty and freeform entry is off.
    invokeNumberSelectionScreenContent(text = "", false, false, list = phoneNumbersAnnotated,
        onBack = ComposableSingletonsNumberSelectionScreenLambda4_3,
        onSearchTextChange = ComposableSingletonsNumberSelectionScreenLambda4_4,
        onNumberSelected = ComposableSingletonsNumberSelectionScreenLambda4_5,
        onSearch = ComposableSingletonsNumberSelectionScreenLambda4_6,
        selectedNumber = PhoneNumber("111111"),
        initialNumber = PhoneNumber("111111"),
        freeformEnabled = false,
        )
  }
}

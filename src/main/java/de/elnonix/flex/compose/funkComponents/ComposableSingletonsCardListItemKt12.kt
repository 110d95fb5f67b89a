/*
 * Lays out several CardListItemWithCount entries in a column that is aligned to the top and
 * centered horizontally, with centered text.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

object ComposableSingletonsCardListItemKt12 : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // List(3) { it } yields 0, 1, 2, so three items are drawn with counts 0, 1 and 2, all
            // with the same header and the no-op selection handler.
            List(3) { it }.forEach { i ->
                CardListItemWithCount(
                    textAlign = TextAlign.Center,
                    headerText = "Hello World!",
                    count = i,
                    onSelected = ComposableSingletonsCardListItemKtOnSelected
                )
            }
        }
    }
}

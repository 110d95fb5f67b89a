/*
 * Stacks two CardListItemWithCount entries in a top-aligned, horizontally centered column, each
 * with a description text.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object ComposableSingletonsCardListItemKt14 : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // forEachIndexed gives the longer first text, which holds an explicit line break,
            // count 0 and the second count 1. Because textAlign and onSelected are left out, both
            // fall back to the defaults that CardListItemWithCount declares.
            listOf(
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque vitae \n" +
                    "sapien orci. Phasellus aliquet nulla ut facilisis gravida.",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            ).forEachIndexed { index, description ->
                CardListItemWithCount(
                    description = description,
                    count = index,
                    headerText = "Hello World!",
                )
            }
        }
    }
}

/*
 * Selection callback that takes an Int and does nothing; the three-item column passes it as
 * onSelected.
 */
package de.elnonix.flex.compose.funkComponents

object ComposableSingletonsCardListItemKtOnSelected : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}

/*
 * Shared Int callback; invoke hands the value to onSelect, which does nothing.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_6 : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
    onSelect(p1)
  }

  public fun onSelect(it: Int) {}
}

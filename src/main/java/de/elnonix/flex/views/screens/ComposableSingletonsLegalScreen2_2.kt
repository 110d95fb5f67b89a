/*
 * Shared Boolean callback; invoke forwards to onCheckedChange, which ignores the value.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_2 : Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    onCheckedChange(p1)
  }

  public fun onCheckedChange(it: Boolean) {}
}

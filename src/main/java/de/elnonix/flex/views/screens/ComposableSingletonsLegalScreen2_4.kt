/*
 * Another shared Boolean callback that forwards to an empty onCheckedChange.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_4 : Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    onCheckedChange(p1)
  }

  public fun onCheckedChange(it: Boolean) {}
}

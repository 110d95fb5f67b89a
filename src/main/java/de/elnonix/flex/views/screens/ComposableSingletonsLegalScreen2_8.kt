/*
 * Supplies another callback with no arguments whose invoke is empty and has no effect.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_8 : Function0<Unit> {
  override fun invoke() {}
}

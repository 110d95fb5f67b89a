/*
 * A further callback with no parameters; invoke returns at once with no effect.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_9 : Function0<Unit> {
  override fun invoke() {}
}

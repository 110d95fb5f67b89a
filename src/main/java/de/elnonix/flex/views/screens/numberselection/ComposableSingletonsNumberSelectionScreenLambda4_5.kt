/*
 * Empty selection handler; the chosen PhoneNumber is received and discarded.
 */
package de.elnonix.flex.views.screens.numberselection

import de.elnonix.flex.models.PhoneNumber

object ComposableSingletonsNumberSelectionScreenLambda4_5 : (PhoneNumber) -> Unit {
  override fun invoke(it: PhoneNumber) {
  }
}

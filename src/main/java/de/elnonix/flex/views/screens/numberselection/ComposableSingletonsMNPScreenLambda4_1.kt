/*
 * Empty text change handler; invoking it leaves the search text unchanged.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPScreenLambda4_1 : () -> Unit {
  override fun invoke() {
  }
}

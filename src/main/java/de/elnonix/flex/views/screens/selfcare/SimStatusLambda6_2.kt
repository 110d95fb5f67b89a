/*
 * Empty callback passed to the SIM status content in lambda6.
 */
package de.elnonix.flex.views.screens.selfcare

object SimStatusLambda6_2 : Function0<Unit> {
  override fun invoke() {
  }
}

/*
 * Empty confirm handler that receives a String and ignores it.
 */
package de.elnonix.flex.views.screens.numberselection

object ComposableSingletonsMNPScreenLambda4_3 : (String) -> Unit {
  override fun invoke(it: String) {
  }
}

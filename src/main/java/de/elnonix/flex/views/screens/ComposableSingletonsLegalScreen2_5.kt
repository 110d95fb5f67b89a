/*
 * Nullable-String callback that passes any text, including null, to an empty onTextChange.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_5 : Function1<String?, Unit> {
  override fun invoke(p1: String?) {
    onTextChange(p1)
  }

  public fun onTextChange(it: String?) {}
}

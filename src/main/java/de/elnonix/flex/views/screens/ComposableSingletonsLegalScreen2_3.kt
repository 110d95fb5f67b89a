/*
 * Shared nullable-String callback; invoke forwards to onTextChange, which discards the text.
 */
package de.elnonix.flex.views.screens

object ComposableSingletonsLegalScreen2_3 : Function1<String?, Unit> {
  override fun invoke(p1: String?) {
    onTextChange(p1)
  }

  public fun onTextChange(it: String?) {}
}

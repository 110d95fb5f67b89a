/*
 * Holds the empty handler bound as onChangePasswordEvent in the Kt5 sample, reached through its
 * companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt5Handler1 {
  /**
   * The String it receives is ignored.
   */
  fun handler(it: String) {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt5Handler1 =
        ComposableSingletonsChangePasswordScreenKt5Handler1()
  }
}

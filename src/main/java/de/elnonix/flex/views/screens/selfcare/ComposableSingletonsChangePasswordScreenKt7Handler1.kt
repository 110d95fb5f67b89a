/*
 * Holds the empty handler bound as onChangePasswordEvent in the Kt7 sample, reached through its
 * companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt7Handler1 {
  /**
   * The String it receives is ignored.
   */
  fun handler(it: String) {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt7Handler1 =
        ComposableSingletonsChangePasswordScreenKt7Handler1()
  }
}

/*
 * Holds the empty no-argument action bound as onDismissChangePasswordFailure in the Kt5
 * change-password sample, reached through its companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt5Action4 {
  fun action() {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt5Action4 =
        ComposableSingletonsChangePasswordScreenKt5Action4()
  }
}

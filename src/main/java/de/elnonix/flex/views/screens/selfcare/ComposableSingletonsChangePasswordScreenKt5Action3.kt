/*
 * Holds the empty no-argument action bound as onBackPressed in the Kt5 change-password sample,
 * reached through its companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt5Action3 {
  fun action() {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt5Action3 =
        ComposableSingletonsChangePasswordScreenKt5Action3()
  }
}

/*
 * Holds eleven composable lambdas, each with an empty body, so invoking any of them emits no UI at
 * all.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal object ComposableSingletonsBillingHistoryScreenKt {
    /**
     * The first two run with a LazyItemScope receiver and can only be called inside a lazy list
     * item, while the other nine take no receiver.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {}

    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {}

    val `lambda-3`: @Composable () -> Unit = {}

    val `lambda-4`: @Composable () -> Unit = {}

    val `lambda-5`: @Composable () -> Unit = {}

    val `lambda-6`: @Composable () -> Unit = {}

    val `lambda-7`: @Composable () -> Unit = {}

    val `lambda-8`: @Composable () -> Unit = {}

    val `lambda-9`: @Composable () -> Unit = {}

    val `lambda-10`: @Composable () -> Unit = {}

    val `lambda-11`: @Composable () -> Unit = {}
}

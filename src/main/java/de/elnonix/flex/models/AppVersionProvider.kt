/*
 * Builds the display version once as "flavour name (code)" from build config.
 */
package de.elnonix.flex.models

class AppVersionProvider(buildConfigProvider: BuildConfigProvider) {

    val version: String =
        "${buildConfigProvider
            .buildFlavour} ${buildConfigProvider.versionName} (${buildConfigProvider.versionCode})"
}

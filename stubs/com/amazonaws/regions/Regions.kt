// Stand-in for the AWS Android SDK core's com.amazonaws.regions.Regions: the region a user pool is named with.
package com.amazonaws.regions

enum class Regions(val regionName: String) { EU_CENTRAL_1("eu-central-1") }

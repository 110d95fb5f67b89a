// Stand-in for the AWS Android SDK core (com.amazonaws:aws-android-sdk-core): the base exceptions the Cognito
// user pool stand-in throws and ErrorConverter tells apart.
package com.amazonaws

open class AmazonClientException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

open class AmazonServiceException(val errorMessage: String?) : AmazonClientException(errorMessage)

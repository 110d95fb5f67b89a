// Stand-in for the AWS Android SDK's Cognito identity provider model (aws-android-sdk-cognitoidentityprovider):
// the sign-up result and the service exceptions the user pool stand-in (standins/CognitoUsers.kt) throws.
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

/**
 * Carries only the confirmation flag and the user's sub, both fixed at construction; the SDK's
 * SignUpResult is a mutable bean that also holds the code delivery details.
 */
class SignUpResult(val isUserConfirmed: Boolean, val userSub: String)

open class AmazonCognitoIdentityProviderException(message: String) : AmazonServiceException(message)
class AliasExistsException(message: String) : AmazonCognitoIdentityProviderException(message)
class CodeMismatchException(message: String) : AmazonCognitoIdentityProviderException(message)
class ExpiredCodeException(message: String) : AmazonCognitoIdentityProviderException(message)
class InvalidParameterException(message: String) : AmazonCognitoIdentityProviderException(message)
class InvalidPasswordException(message: String) : AmazonCognitoIdentityProviderException(message)
class LimitExceededException(message: String) : AmazonCognitoIdentityProviderException(message)
class NotAuthorizedException(message: String) : AmazonCognitoIdentityProviderException(message)
class PasswordResetRequiredException(message: String) : AmazonCognitoIdentityProviderException(message)
class TooManyFailedAttemptsException(message: String) : AmazonCognitoIdentityProviderException(message)
class TooManyRequestsException(message: String) : AmazonCognitoIdentityProviderException(message)
class UserLambdaValidationException(message: String) : AmazonCognitoIdentityProviderException(message)
class UserNotConfirmedException(message: String) : AmazonCognitoIdentityProviderException(message)
class UserNotFoundException(message: String) : AmazonCognitoIdentityProviderException(message)
class UsernameExistsException(message: String) : AmazonCognitoIdentityProviderException(message)

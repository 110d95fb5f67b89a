/*
 * Turns exceptions from Cognito, Apollo GraphQL, Fuel HTTP and the SMS retriever into the app's
 * own exception types, most of them ReadableException subclasses tied to string resources.
 * convertError is the main entry and dispatches by type. Cognito lambda validation errors and
 * GraphQL errors both go through mapGraphQlMessage, which pulls a backend error code out of the
 * message text and maps it to a specific exception. Messages for the generic network, HTTP, AWS
 * client and Fuel cases come from the injected StringProvider. Anything unrecognised falls back to
 * a bare ReadableException, or to GeneralAPIError for unmapped GraphQL codes.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred

import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.github.kittinunf.fuel.core.FuelError
import com.google.android.gms.common.api.CommonStatusCodes

import de.elnonix.flex.smsretrieverservice.SmsRetrieverService
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class ErrorConverter constructor(private val stringProvider: StringProvider) {

    /**
     * Apollo failures keep only their broad kind. A network failure stays an
     * ApolloNetworkException with a localized message, an HTTP failure becomes a plain Exception,
     * and any other ApolloException becomes a bare ReadableException.
     */
    private fun mapApolloError(e: Exception): Exception {
        return when (e) {
            is ApolloNetworkException -> {
                ApolloNetworkException(stringProvider.getString(R.string.exception_apollo_network))
            }
            is ApolloHttpException -> {
                Exception(stringProvider.getString(R.string.exception_apollo_http))
            }
            else -> ReadableException()
        }
    }

    private fun mapSmsRetrieverError(exception: SmsRetrieverService.SmsRetrieverException): ReadableException {
        return when (exception) {
            is SmsRetrieverService.SmsRetrieverException.SmsRetrieverCodeException -> {
                // Only a TIMEOUT status code gets its own exception. Any other status code, and
                // any other SmsRetrieverException subtype, becomes a bare ReadableException.
                if (exception.statusCode == CommonStatusCodes.TIMEOUT) {
                    SmsRetrievalTimeOutException()
                } else {
                    ReadableException()
                }
            }
            else -> ReadableException()
        }
    }

    /**
     * This method determines the proper type of [Exception] from graphQL error message.
     *
     * The error code (e.g. ABE-E0012) is extracted by [extractErrorCode] and used for mapping.
     */
    private fun mapGraphQlMessage(message: String?): Exception {
        // A null message leaves nothing to match, so it gets the generic ReadableException.
        if (message == null) {
            return ReadableException()
        }

        val code = extractErrorCode(message) ?: // error code not extracted, return message as is: (matching whole message below)
        message

        // Extracted codes and whole messages share one lookup, and several codes map to the same
        // exception: ABE-E0182 and FTRM-E045 both give NumberNotReservedException. Any other value
        // becomes a GeneralAPIError holding that code, or the full message when no code was found.
        return when(code) {
            "ABE-E0009",
            "ABE-E0010",
            "COHO-E001",
            "COHO-E002",
            "COHO-E003"-> InvalidParameterException()

            "ABE-E0012" -> InvalidBirthDate()

            "ABE-E0063" -> DeliverProviderNotAvailable()

            "ABE-E0095" -> IccIdUnavailable()
            "ABE-E0182" -> NumberNotReservedException()

            "ABE-E0089" -> InvalidAddress()

            "ABE-E0070",
            "ABE-E0080",
            "ABE-E0094" -> InvalidIccId()
            "ABE-E0088" -> InvalidIdentification()

            "ABE-E0112" -> PauseUnavailable()

            "ErrInvalidIban" -> InvalidIbanException()
            "ErrMaxProductInstancesReached" -> CustomerProductsLimitReachedException()
            "ErrTariffOrderNotAllowedDuringLineActivation" -> TariffChangeDuringActivationException()
            "ErrInvalidPhoneNumber" -> InvalidPhoneNumberException()
            "DataValidationFailed" -> IbanRejectedException()
            "ErrFailedInternalCheck" -> FailedInternalCheckException()

            /**
             * SIM Activations
             */
            "FTRM-E031",
            "FTRM-E033" -> NoMatchingPhoneNumberException()
            "FTRM-E032" -> NumberAlreadyInUseException()
            "FTRM-E034",
            "FTRM-E037" -> SimActivationFailedWithUnknownCauseException()
            "FTRM-E035" -> SIMAlreadyActivated()
            "FTRM-E045" -> NumberNotReservedException()

            "COHO-E005" -> EmailAlreadyExists()

            /** This contains error codes which are not mapped to any specific error.
             */
            else -> GeneralAPIError(errorCode = code)
        }
    }


    private fun extractErrorCode(message: String): String? {
        // Matches one or more capital letters, a hyphen, E and digits. So "Error ABE-E0012:
        // invalid" yields ABE-E0012, while "ErrInvalidIban" has no match and is compared whole.
        val errorPattern = """([A-Z]+-E\d+)""".toRegex()
        // Only the first match counts. groupValues[1] is the captured code, which here equals the
        // whole match.
        return errorPattern.find(message)?.groupValues?.let { errorTypes -> errorTypes[1] }
    }


    fun convertSmsRetrieverError(exception: SmsRetrieverService.SmsRetrieverException): ReadableException {
        return mapSmsRetrieverError(exception)
    }

    /**
     * Only the error's message is used, so no other field of the GraphQL error affects the result.
     */
    fun convertGraphQlError(graphQLError: com.apollographql.apollo3.api.Error): Exception = mapGraphQlMessage(graphQLError.message)

    /**
     * Each listed Cognito exception is replaced by the app exception of the same name.
     * UserLambdaValidationException is instead read as a backend error message and mapped by its
     * code.
     */
    fun convertError(error: Exception): Exception {
        // The first matching branch wins. The specific Cognito types must therefore stay above
        // AmazonClientException, which the AWS SDK uses as a base type for service errors;
        // otherwise they would all get the generic AWS client message.
        return when (error) {
            // cognito
            is com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException -> de.elnonix.flex.models.AliasExistsException()
            is com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException -> de.elnonix.flex.models.ExpiredCodeException()
            is com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException -> de.elnonix.flex.models.InvalidParameterException()
            is com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException -> de.elnonix.flex.models.InvalidPasswordException()
            is com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException -> de.elnonix.flex.models.LimitExceededException()
            is com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException -> de.elnonix.flex.models.NotAuthorizedException()
            is com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException -> de.elnonix.flex.models.PasswordResetRequiredException()
            is com.amazonaws.services.cognitoidentityprovider.model.TooManyFailedAttemptsException -> de.elnonix.flex.models.TooManyFailedAttemptsException()
            is com.amazonaws.services.cognitoidentityprovider.model.TooManyRequestsException -> de.elnonix.flex.models.TooManyRequestsException()
            is com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException -> de.elnonix.flex.models.UserNotConfirmedException()
            is com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException -> de.elnonix.flex.models.UserNotFoundException()
            is com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException -> de.elnonix.flex.models.UsernameExistsException()
            is com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException -> de.elnonix.flex.models.CodeMismatchException()
            is UserLambdaValidationException -> { mapGraphQlMessage(error.errorMessage) }
            // apollo
            is ApolloException -> mapApolloError(error)
            is AmazonClientException -> Exception(stringProvider.getString(R.string.exception_amazon_client))
            is FuelError -> Exception(stringProvider.getString(R.string.exception_fuel_error))
            // sms retriever
            is SmsRetrieverService.SmsRetrieverException -> convertSmsRetrieverError(error)
            else -> ReadableException()
        }
    }
}

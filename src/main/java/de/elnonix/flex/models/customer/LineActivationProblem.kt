/*
 * Describes a failed line activation: its reason, whether the user can fix it, and an optional
 * message. ProblemReason wraps a code string, and its companion lists known codes.
 */
package de.elnonix.flex.models.customer

data class LineActivationProblem(
  val reason: ProblemReason,
  val isFixableByUser: Boolean,
  val message: String?
) {
  data class ProblemReason(val value: String) {
    companion object {
      val startFeePaymentProblem = ProblemReason("ErrStartFeePaymentProblem")
      val deniedByBabis = ProblemReason("ErrDeniedByBabis")
      val invalidDslLineOrderData = ProblemReason("ErrInvalidDslLineOrderData")
      val initialDslTechnicalAppointmentMissed = ProblemReason("ErrInitialDSLTechnicalAppointmentMissed")
    }
  }
}

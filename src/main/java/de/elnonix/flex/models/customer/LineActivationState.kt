/*
 * Holds a line activation's start date, problem and activation date, and derives flags from them.
 */
package de.elnonix.flex.models.customer

import de.elnonix.flex.models.CustomDateTime

data class LineActivationState(
  val startDate: CustomDateTime? = null,
  val problem: LineActivationProblem? = null,
  val activationDate: CustomDateTime? = null
) {
  val hasActivationDate get() = activationDate != null
  val hasProblem get() = problem != null
  /**
   * Example: a start date plus a user-fixable problem gives false.
   */
  val isActivationPending get() = hasStartDate && !hasActivationDate && problem?.isFixableByUser != true
  val hasStartDate get() = startDate != null
}

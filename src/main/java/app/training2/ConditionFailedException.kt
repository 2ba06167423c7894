package app.training2

/**
 * Thrown when the condition check of an exercise fails.
 */
internal class ConditionFailedException(val result: CheckResult) : Exception(
  "Exercise condition failed: $result")

package app.auth

/**
 * What an input field of the log-in and registration screens holds: the keyboard it wants comes
 * from its KeyboardOptions; [error] is the validation error it shows when the form reports it.
 */
enum class InputFieldType(@JvmField val error: FieldValidationError) {
    FIRST_NAME(FieldValidationError.FIRST_NAME),
    EMAIL(FieldValidationError.EMAIL),
    PASSWORD(FieldValidationError.PASSWORD),
}

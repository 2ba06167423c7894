// Stand-in: the value type that CommonUtils.requireNonNull checks (only its presence matters).
package app.values

interface RequiredValue

package app.healthconnect

/** The Health Connect prompt card of the nutrition page, under the name ActionReference (kinds 27, 28) uses. */
typealias HealthConnectIntroFragment = healthconnect2.HealthConnectPromptFragment

package responses

import app.network.ErrorCallbackBase

/**
 * The error side of the pre-user plan request that ends the onboarding: the onboarding screen is
 * gone by then, so a failure is only logged (the server keeps no plan; the account is created
 * later with the answers).
 */
class ResponseCallback : ErrorCallbackBase(null, 0, false)

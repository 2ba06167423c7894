package network

import app.errors.RequestErrorCallback

/**
 * The error callback of a request whose failure changes nothing on screen (the email consent: the
 * consent is already stored on the device): the failure is only logged by RequestErrorHandler.
 */
class EmptyResponseHandler : RequestErrorCallback

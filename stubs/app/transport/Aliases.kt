// Made-up name of an HTTP stack's raw answer (HttpResponse).
package app.transport

typealias HttpResponse = httpdata.HttpData

// Stand-in: a marker interface of an HTTP library's response side under a made-up name.
package app.response

interface ResponseBuilder

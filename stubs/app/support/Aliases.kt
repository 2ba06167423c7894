// A made-up name beside app.support.AppServiceAdapter's edge treatment body: IntersectionAdapter
// marks an edge that forces an intersection.
package app.support

interface IntersectionAdapter

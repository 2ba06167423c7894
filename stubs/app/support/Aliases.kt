// Made-up names beside app.support.AppServiceAdapter's edge treatment body: EdgePath is Material's
// ShapePath (served); IntersectionAdapter marks an edge that forces an intersection.
package app.support

typealias EdgePath = com.google.android.material.shape.ShapePath

interface IntersectionAdapter

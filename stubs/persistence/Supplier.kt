// Crashlytics' lazy value supplier under a made-up name (the library is not served): value is the
// supplied object (a directory File for FileCache).
package persistence

interface Supplier {
    val value: Any?
}

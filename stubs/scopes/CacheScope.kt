// Made-up name of the coroutine scope a paging cache runs in.
package scopes

typealias CacheScope = kotlinx.coroutines.CoroutineScope

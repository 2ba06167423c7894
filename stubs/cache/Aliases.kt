// Kotlin name for Compose's CacheDrawScope that the decompiled drawing code calls cache.DrawCacheScope.
package cache

typealias DrawCacheScope = androidx.compose.ui.draw.CacheDrawScope

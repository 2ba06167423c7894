// Stand-in (made-up name) for Glide's bitmap pool; nothing is pooled.
package bitmappool

interface BitmapPool

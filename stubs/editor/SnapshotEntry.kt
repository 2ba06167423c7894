// Stand-in: a disk cache entry (OkHttp's DiskLruCache.Entry) under a made-up name: how many values it holds.
package editor

class SnapshotEntry(@JvmField val valueCount: Int)

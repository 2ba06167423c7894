// Stand-in: a media library's metadata entry (made-up name) that MultiStateHolder kind 15 holds.
package metadata

interface MetadataHolder

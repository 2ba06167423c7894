// Stand-in: the tag (encoder) type that registry.TagEntry holds, under a made-up name; nothing
// in the app calls a member of it.
package tags

interface Tag

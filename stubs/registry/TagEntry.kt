// Stand-in: a library registry entry under a made-up name (an encoder-registry entry: the data
// type it handles and the tag/encoder for it), read by app.headers.HeadersBuilder.getTag. The real
// entry class is private to its library.
package registry

import tags.Tag

class TagEntry(val type: Class<*>, val tag: Tag)

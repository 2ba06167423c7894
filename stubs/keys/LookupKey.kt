// Stand-in: a key of resolver.Lookup.
package keys

data class LookupKey(val name: String)

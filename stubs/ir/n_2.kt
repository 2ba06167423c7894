// Stand-in (made-up names): the empty cookie store that HttpClientBuilder's default cookie jar
// (TaggedDispatcher kind 28) holds: n_2 wraps a policy (hr.c_2.h, the one that accepts none).
package ir

class n_2(@JvmField val policy: hr.c_2)

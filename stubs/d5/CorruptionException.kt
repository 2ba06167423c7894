// Stand-in for androidx.datastore's CorruptionException (made-up name b_2; the library is not in the
// build): a stored value could not be read.
package d5

class b_2(message: String, cause: Throwable? = null) : java.io.IOException(message, cause)

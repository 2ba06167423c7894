// Stand-in: a success listener (Play services' OnSuccessListener) under a made-up name.
package app.util2

interface PoolResetter {
    fun onSuccess(o: Any?)
}

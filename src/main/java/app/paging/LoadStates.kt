/*
 * Holds the refresh, prepend and append load states, and DEFAULT sets all three to not loading.
 */
package app.paging

data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState
) {
    companion object {
        val DEFAULT: LoadStates = LoadStates(NotLoading.NOT_LOADING, NotLoading.NOT_LOADING, NotLoading.NOT_LOADING)
    }
}

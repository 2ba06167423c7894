// Stand-ins (made-up names): the Paging library's hint receiver (told of each viewport hint) and
// its load type, for app.paging.PresentedCounts and app.support.AppServiceAdapter variant 8.
package app.paging

interface PagingListener {
    fun onConfigEvent(event: PresentedCounts)
}

enum class LoadType { REFRESH, PREPEND, APPEND }

package app.pager

/** A screen that pages: FunctionDispatcher id 10 reads its current page. */
interface PagerHost {
    fun currentPage(): Int
}

package app.db.paging

import androidx.paging.PagingSource
import androidx.room.paging.LimitOffsetPagingSource

@Suppress("UNCHECKED_CAST")
internal suspend fun LimitOffsetPagingSource<Any>.loadPageCoroutine(params : PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Any> {
    // Registers the invalidation observer with the database only once; with no count known yet
    // (itemCount still -1) the first load runs inside a transaction, later loads use the known
    // count. LimitOffsetPagingSource.load does all three.
    var result: Any = load(params)
    val tracker = db.invalidationTracker
    tracker.refreshVersionsSync()
    // When this flag is set after the tracker calls, the computed page is discarded and
    // LoadResult.Invalid returned instead.
    if (invalid) {
        result = PagingSource.LoadResult.Invalid<Int, Any>()
    }
    return result as PagingSource.LoadResult<Int, Any>
}

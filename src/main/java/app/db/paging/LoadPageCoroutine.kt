package app.db.paging

import f1.g2_2
import h1.m_2
import app.db.paging.a_2
import app.db.paging.c_2
import app.db.paging.d_2

@Suppress("UNCHECKED_CAST")
internal suspend fun d_2<Any>.loadPageCoroutine(params : g2_2.a_2<Int>): g2_2.b_2<Int, Any> {
    // Registers the invalidation observer with the database only once
    if (e.c.compareAndSet(false, true)) {
        val tracker = c.e
        tracker.a(m_2.e_2(tracker, e))
    }
    val count = d.get()
    if (count == -1) {
        // No count known yet: the first load runs inside a transaction
        return h1.u_2.b(c, a_2(this, params, null)) as g2_2.b_2<Int, Any>
    }
    var result: Any = k1.a_2.a(params, b, c, count, c_2(this))
    val tracker = c.e
    tracker.h()
    tracker.o.run()
    // When this flag is set after the tracker calls, the computed page is discarded and k1.a_2.a
    // returned instead.
    if (a.e) {
        result = k1.a_2.a
    }
    return result as g2_2.b_2<Int, Any>
}

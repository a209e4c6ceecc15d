package com.cyvelin.core.data.events

import result.Result

/**
 * One state of a backend request for a screen: loading, its data or its error. The data or the
 * error is handed out once (null on later reads), as Event does; isLoading can be read any time.
 */
class DataEvent<T>(private val result: Result<T>) {

    private var handled = false

    val isLoading: Boolean
        get() = result is Result.Loading

    /** The value of a successful result, the first time it is read. */
    val data: T?
        get() = (result as? Result.Success<T>)?.value?.let { take(it) }

    /** The failure (message or message resource), the first time it is read. */
    val error: Result.Failure?
        get() = (result as? Result.Failure)?.let { take(it) }

    private fun <V> take(value: V): V? =
        if (handled) {
            null
        } else {
            handled = true
            value
        }
}

package com.cyvelin.core.data.events

/**
 * A value sent once to a screen through LiveData: getContentIfNotHandled hands it out on the first
 * call and null after that, so an observer that is attached again does not act on it twice.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}

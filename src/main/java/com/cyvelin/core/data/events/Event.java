package com.cyvelin.core.data.events;

/**
 * Wraps a value sent through LiveData or a flow so that its observer acts on it once: a second
 * delivery of the same event (after a configuration change, or to a second observer) yields null
 * from getContentIfNotHandled.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /** Returns the content the first time and marks it handled; null on every later call. */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /** Returns the content whether or not it has been handled. */
    public T peekContent() {
        return content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }
}

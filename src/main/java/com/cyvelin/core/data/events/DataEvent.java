package com.cyvelin.core.data.events;

import result.Result;

/**
 * An event carrying the outcome of a backend or database call: loading, a value, or a failure.
 * The loading state can be read any number of times; the value (getData/getSuccess) and the
 * failure (getError) are handed out once, like Event's content.
 */
public class DataEvent<T> extends Event<Result<T>> {

    public DataEvent(Result<T> result) {
        super(result);
    }

    public boolean isLoading() {
        return peekContent() instanceof Result.Loading;
    }

    /** The value of a successful call, the first time it is asked for; otherwise null. */
    @SuppressWarnings("unchecked")
    public T getData() {
        if (getHasBeenHandled() || !(peekContent() instanceof Result.Success)) {
            return null;
        }
        return ((Result.Success<T>) getContentIfNotHandled()).value;
    }

    /** Same as getData, for callers that only ask whether the call succeeded. */
    public T getSuccess() {
        return getData();
    }

    /** The failure of a call, the first time it is asked for; otherwise null. */
    public Result.Failure getError() {
        if (getHasBeenHandled() || !(peekContent() instanceof Result.Failure)) {
            return null;
        }
        return (Result.Failure) getContentIfNotHandled();
    }
}

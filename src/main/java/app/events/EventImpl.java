/*
 * Holds an immutable event made of a non-null payload and a priority, with a code that is always
 * null. equals accepts any Event, not only this class, and compares code, payload and priority
 * through that object's getters. hashCode folds the same three values together.
 */
package app.events;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public final class EventImpl<T> extends Event<T> {
    /**
     * Fixed at null, so getCode always returns null and the hash starts from 0 for it.
     */
    public final Integer code = null;
    public final T payload;
    public final Priority priority;

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    public EventImpl(Object payload, Priority priority) {
        if (payload != null) {
            // Unchecked cast: the payload's type is not verified here, so a wrong type surfaces
            // only where a caller reads it as T.
            this.payload = (T) payload;
            this.priority = priority;
            return;
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        Integer num = this.code;
        // A null code matches only another null code, while payload and priority are compared with
        // equals.
        if ((!(num == null ? event.getCode() == null : num.equals(event.getCode())) || !this.payload.equals(event.getPayload()) || !this.priority.equals(event.getPriority())) ? false : true) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // With the null code the hash is ((0 ^ 1000003) * 1000003 ^ payloadHash) * 1000003 ^
        // priorityHash, with int overflow wrapping.
        return (((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }
}

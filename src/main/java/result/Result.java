/*
 * Result type with three nested cases: a shared Loading singleton, Success carrying a value, and
 * Failure carrying an optional message string and message resource id. Success and Failure compare
 * by value, so results with equal contents are equal and hash alike.
 */
package result;

import kotlin.jvm.internal.Intrinsics;


public abstract class Result<T> {

    /**
     * It has no state, so the single INSTANCE serves every loading result and keeps identity
     * equality.
     */
    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success<T> extends Result<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(value=").append(value).append(')').toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success<?> other = (Success<?>) o;
            if (!Intrinsics.areEqual(value, other.value)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return value == null ? 0 : value.hashCode();
        }
    }

    public static final class Failure extends Result {
        public final String message;
        public final int messageRes;

        @Override
        public String toString() {
            return new StringBuilder("Failure(msg=").append((Object) message).append(", msgRes=").append(messageRes).append(')').toString();
        }

        public Failure() {
            // Mask 3 sets both bits, which gives a null message and a messageRes of 0.
            this(null, 0, 3);
        }

        /**
         * Each set bit of mask replaces its argument with a default: bit 1 forces message to null
         * and bit 2 forces messageRes to 0. For example, Failure("x", 5, 2) keeps "x" and stores
         * 0.
         */
        public Failure(String message, int messageRes, int mask) {
            String message2 = (mask & 1) != 0 ? null : message;
            int messageRes2 = (mask & 2) != 0 ? 0 : messageRes;
            this.message = message2;
            this.messageRes = messageRes2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Failure)) return false;
            Failure other = (Failure) o;
            if (!Intrinsics.areEqual(message, other.message)) return false;
            if (messageRes != other.messageRes) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the message hash times 31 plus messageRes, with a null message counting
            // as 0. For example, a null message with messageRes 7 hashes to 7.
            return (message == null ? 0 : message.hashCode()) * 31 + messageRes;
        }
    }
}

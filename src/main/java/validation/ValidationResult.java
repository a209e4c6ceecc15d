/*
 * Value object for a validation outcome: a success flag plus an optional message resource id. It
 * has value equality over both fields.
 */
package validation;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResult {
    public final boolean successful;
    public final Integer errorMessage;

    public ValidationResult() {
        // The no-arg form means success with no message.
        this(true, null);
    }

    public ValidationResult(boolean successful, Integer errorMessage) {
        this.successful = successful;
        this.errorMessage = errorMessage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationResult)) {
            return false;
        }
        ValidationResult m = (ValidationResult) other;
        if (this.successful != m.successful) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, m.errorMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = 1;
        boolean z = this.successful;
        if (!z) {
            // i ends as 1 when successful and 0 otherwise.
            i = z ? 1 : 0;
        }
        int result = i * 31;
        Integer num = this.errorMessage;
        // For example, successful with no message hashes to 31, and a failure with message m
        // hashes to m.hashCode().
        return result + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ValidationResult(successful=" + this.successful + ", errorMessage=" + this.errorMessage + ')';
    }
}

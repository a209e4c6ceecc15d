/*
 * Maps status strings to constants. Companion.fromValue turns a stored string back into its
 * constant by exact match.
 */
package com.cyvelin.cashier.model.local.enums;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum Status {
    NONE(""),
    DEMO("DEMO"),
    EXPIRED("EXPIRED"),
    YEAR("YEAR"),
    MONTH("MONTH"),
    ACTIVE_BASIC("ACTIVE_BASIC"),
    ACTIVE_PRO("ACTIVE_PRO");

    public static final Companion Companion = new Companion();
    private final String value;

    Status(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        public static Status fromValue(String value) {
            // A null argument throws at once through the Kotlin null check.
            Intrinsics.checkNotNullParameter(value, "value");
            for (Status status : Status.values()) {
                // The comparison is exact and case-sensitive: "MONTH" returns MONTH, while "month"
                // matches nothing.
                if (Intrinsics.areEqual(status.getValue(), value)) {
                    return status;
                }
            }
            // A string that matches no value ends the loop here with NoSuchElementException rather
            // than with a default.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}

/*
 * Models keypad presses as a closed set of actions: one shared Backspace object, and Number values
 * that carry the pressed text.
 */
package com.cyvelin.cashier.model.local.misc;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public interface KeyPadAction {
    final class Backspace implements KeyPadAction {
        /**
         * This is the single instance, so callers can test for a backspace by identity or with
         * instanceof.
         */
        public static final Backspace INSTANCE = new Backspace();
    }

    final class Number implements KeyPadAction {
        public final String value;

        public Number(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return new StringBuilder("Number(value=").append(this.value).append(')').toString();
        }

        /**
         * Two Number actions are equal when their value strings are equal, so Number("5") equals
         * any other Number("5"), in line with hashCode below.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Number)) {
                return false;
            } else {
                Number that = (Number) other;
                return Intrinsics.areEqual(this.value, that.value);
            }
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }
    }
}

/*
 * Holds a nullable total paired with a nullable date as an immutable value. Equality, hashing and
 * text are built from both fields, so two holders with the same values compare equal and hash
 * alike.
 */
package app.tuples;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DailyStatsTuple {
    public final Integer total;
    public final Date date;

    public DailyStatsTuple(Integer total, Date date) {
        this.total = total;
        this.date = date;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DailyStatsTuple(total=").append(total).append(", date=").append(date)
                .append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyStatsTuple)) {
            return false;
        }
        DailyStatsTuple other = (DailyStatsTuple) o;
        if (!Intrinsics.areEqual(total, other.total)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer total = this.total;
        // A null field counts as hash 0. For example, total 5 with a null date gives 5*31 + 0 =
        // 155.
        int i = (total == null ? 0 : total.hashCode()) * 31;
        Date date = this.date;
        return i + (date != null ? date.hashCode() : 0);
    }
}

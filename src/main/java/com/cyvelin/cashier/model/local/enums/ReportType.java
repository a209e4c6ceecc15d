/*
 * Names the report periods, each with a title string resource and a date pattern string, and is
 * Parcelable so a chosen period can be passed between components. A parcel holds only the
 * constant's name, and the creator rebuilds the constant with valueOf.
 */
package com.cyvelin.cashier.model.local.enums;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.cyvelin.cashier.R;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum ReportType implements Parcelable {
    /**
     * MONTHLY and LAST_MONTH share the pattern "M/yyyy", so the pattern alone cannot tell them
     * apart; callers need the constant itself.
     */
    DAILY(R.string.daily_close, "dd/M/yyyy hh:mm aa"),
    MONTHLY(R.string.monthly_close, "M/yyyy"),
    LAST_MONTH(R.string.last_month, "M/yyyy"),
    YEARLY(R.string.yearly_close, "yyyy"),
    ALL_TIME(R.string.all_time_close, "");

    public static final Creator<ReportType> CREATOR = new ParcelCreator();
    private final int title;
    private final String dateFormat;

    ReportType(int title, String dateFormat) {
        this.title = title;
        this.dateFormat = dateFormat;
    }

    public final String getDateFormat() {
        return dateFormat;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Throws IllegalArgumentException if the stored name matches no constant, for example
            // after a rename.
            return ReportType.valueOf(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ReportType[size];
        }
    }
}

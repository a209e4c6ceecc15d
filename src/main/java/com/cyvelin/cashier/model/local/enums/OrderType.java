/*
 * Lists the three order kinds, each tied to a numeric code, a string resource and a drawable, and
 * lets them pass between Android components as Parcelables. A parcel carries only the constant's
 * name, which the creator turns back into a constant. Companion.fromType maps a stored numeric
 * code back to a constant and falls back to a default.
 */
package com.cyvelin.cashier.model.local.enums;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.cyvelin.cashier.R;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum OrderType implements Parcelable {
    /**
     * Codes run from 1 to 3 and are what fromType matches on, so changing one would remap values
     * already stored under it.
     */
    TAKE_AWAY(1, R.string.take_away, R.drawable.ic_takeaway),
    DINE_IN(2, R.string.dine_in, R.drawable.ic_dine),
    DELIVERY(3, R.string.delivery, R.drawable.ic_delivery);

    public static final Companion Companion = new Companion();
    public static final Creator<OrderType> CREATOR = new ParcelCreator();
    private final int type;
    private final int typeName;
    private final int res;

    OrderType(int type, int typeName, int res) {
        this.type = type;
        this.typeName = typeName;
        this.res = res;
    }

    public final int getRes() {
        return res;
    }

    public final int getType() {
        return type;
    }

    public final int getTypeName() {
        return typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the name is written, so renaming a constant makes older parcels fail to read back.
        out.writeString(name());
    }

    public static final class Companion {
        /** Returns the order type with the given numeric type, or DINE_IN when none matches. */
        public static OrderType fromType(Integer type) {
            OrderType orderType = null;
            for (OrderType value : values()) {
                // The null check comes first so a null Integer is never unboxed. fromType(null)
                // falls through to DINE_IN, and fromType(3) returns DELIVERY.
                if ((type != null && (value.getType() == type)) == true) {
                    orderType = value;
                    break;
                }
            }
            if (orderType == null) {
                orderType = OrderType.DINE_IN;
            }
            return orderType;
        }
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Enum.valueOf throws IllegalArgumentException for a name that no constant has.
            return OrderType.valueOf(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new OrderType[size];
        }
    }
}

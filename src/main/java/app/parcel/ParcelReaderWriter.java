/*
 * Writes and reads keyed fields in an Android Parcel. Each field is laid out as a size int, a key
 * int and the payload: startField patches the previous field's size through closeField, records
 * where the new field starts and writes a zero placeholder plus the key. On reading, seekToKey
 * hops from field to field using those sizes, and the read methods then consume the payload at the
 * parcel's position. createChild makes a reader-writer over a nested span that shares the method
 * and class caches and indents the prefix by two spaces.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.collection.CacheMap;

import java.lang.reflect.Method;

public final class ParcelReaderWriter extends ParcelBase {
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;

    /**
     * Start offset of each field's size placeholder, by key; writing the same key again overwrites
     * the earlier entry.
     */
    public final SparseIntArray positions = new SparseIntArray();

    public final int startPosition;
    public int currentKey = -1;
    public int lastWriteMark = -1;
    /**
     * Start of the next unread field; only seekToKey moves it.
     */
    public int readPosition;

    @Override
    public final ParcelReaderWriter createChild() {
        int i = readPosition;
        // With no field read yet the child extends to this reader's end; otherwise it ends where
        // the next unread field starts.
        if (i == startPosition) {
            int i2 = endPosition;
            i = i2;
        }
        return new ParcelReaderWriter(parcel, parcel.dataPosition(), i, prefix + "  ", writeMethods, readMethods, classCache);
    }

    public ParcelReaderWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<>(), new CacheMap<>(), new CacheMap<>());
    }

    public ParcelReaderWriter(Parcel parcel, int start, int end, String prefix, CacheMap<String, Method> writeMethods, CacheMap<String, Method> readMethods, CacheMap<String, Class> classCache) {
        super(writeMethods, readMethods, classCache);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.readPosition = start;
        this.prefix = prefix;
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }

        byte[] b = new byte[length];
        this.parcel.readByteArray(b);
        return b;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    // Walks the length-prefixed fields until the given key is found or passed.
    @Override
    public final boolean seekToKey(int key) {
        // Each hop reads a size and key and jumps past the field: a field at 100 with size 16 has
        // its key at 104, and readPosition moves to 116. Keys are compared as strings, so "3"
        // sorts after "12" and a search for 12 that meets key 3 stops with false.
        while (this.readPosition < this.endPosition) {
            int i = this.currentKey;
            if (i == key) {
                return true;
            }
            if (String.valueOf(i).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.readPosition);
            int i2 = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPosition = i2 + this.readPosition;
        }
        return this.currentKey == key;
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelReaderWriter.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void startField(int key) {
        closeField();
        this.lastWriteMark = key;
        this.positions.put(key, this.parcel.dataPosition());
        writeInt(0);
        writeInt(key);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        if (value != null) {
            // Parcel.writeByteArray writes its own length before the bytes, so the length appears
            // twice; readByteArray below consumes both.
            this.parcel.writeInt(value.length);
            this.parcel.writeByteArray(value);
            return;
        }
        // -1 marks a null array, which readByteArray turns back into null.
        this.parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    // Writes the size of the field opened last into its placeholder.
    public final void closeField() {
        int positionKey = this.lastWriteMark;
        if (positionKey < 0) {
            return;
        }
        int size = this.positions.get(positionKey);
        int pos = this.parcel.dataPosition();
        this.parcel.setDataPosition(size);
        // The stored size counts from the placeholder, so it includes both header ints: a field
        // opened at 100 with an 8-byte payload gets size 16.
        this.parcel.writeInt(pos - size);
        this.parcel.setDataPosition(pos);
    }
}

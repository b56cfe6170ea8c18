// Stands in for the Play-services client class com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel format shared with SafeParcelReader. An object is an int OBJECT_HEADER and an int size
 * (bytes after it), then its fields. A field is an int id, an int size (bytes after it) and the
 * value. A null written with writeNull has size 0; a null without writeNull is left out, so the
 * reader keeps its default.
 */
public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 0x4F42_4A00;

    private SafeParcelWriter() {}

    public static int beginObjectHeader(Parcel p) {
        return begin(p, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        finish(p, start);
    }

    /** Writes the id and a size to be filled in by finish; returns where the value starts. */
    private static int begin(Parcel p, int id) {
        p.writeInt(id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void finish(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    /** Writes a null (size 0) when asked to, and tells whether the value must be skipped. */
    private static boolean isNull(Parcel p, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) finish(p, begin(p, id));
        return value == null;
    }

    public static void writeInt(Parcel p, int id, int value) {
        int start = begin(p, id);
        p.writeInt(value);
        finish(p, start);
    }

    public static void writeIntegerObject(Parcel p, int id, Integer value, boolean writeNull) {
        if (!isNull(p, id, value, writeNull)) writeInt(p, id, value);
    }

    public static void writeLong(Parcel p, int id, long value) {
        int start = begin(p, id);
        p.writeLong(value);
        finish(p, start);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeInt(p, id, value ? 1 : 0);
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (isNull(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeString(value);
        finish(p, start);
    }

    public static void writeByteArray(Parcel p, int id, byte[] value, boolean writeNull) {
        if (isNull(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeByteArray(value);
        finish(p, start);
    }

    public static void writeIBinder(Parcel p, int id, IBinder value, boolean writeNull) {
        if (isNull(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeStrongBinder(value);
        finish(p, start);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (isNull(p, id, value, writeNull)) return;
        int start = begin(p, id);
        value.writeToParcel(p, flags);
        finish(p, start);
    }

    public static void writeStringList(Parcel p, int id, List<String> value, boolean writeNull) {
        if (isNull(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeStringList(value);
        finish(p, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value, boolean writeNull) {
        if (isNull(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeTypedList(value);
        finish(p, start);
    }
}

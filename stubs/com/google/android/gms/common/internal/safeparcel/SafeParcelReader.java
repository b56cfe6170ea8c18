// Stands in for the Play-services client class com.google.android.gms.common.internal.safeparcel.SafeParcelReader.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what SafeParcelWriter writes (its comment gives the format). readHeader returns the field
 * id; the field's size follows it in the parcel and is read by the create/read/skip call.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {}

    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel p) {
            super(message + " (position " + p.dataPosition() + ", size " + p.dataSize() + ")");
        }
    }

    /** Checks the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel p) {
        if (p.readInt() != SafeParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header", p);
        }
        int size = p.readInt();
        int end = p.dataPosition() + size;
        if (size < 0 || end > p.dataSize()) throw new ParseException("Object size " + size + " out of range", p);
        return end;
    }

    /**
     * This stub returns the id alone and leaves the size in the parcel for the next read. In the
     * library the header int holds the size with the id, or a marker saying that the size follows
     * as a separate int.
     */
    public static int readHeader(Parcel p) {
        return p.readInt();
    }

    /**
     * In this stub the header is the id itself, whereas the library takes the id from the header's
     * low 16 bits.
     */
    public static int getFieldId(int header) {
        return header;
    }

    /** Reads the field's size and returns where its value ends. */
    private static int valueEnd(Parcel p) {
        int size = p.readInt();
        int end = p.dataPosition() + size;
        if (size < 0 || end > p.dataSize()) throw new ParseException("Field size " + size + " out of range", p);
        return end;
    }

    private static void checkSize(Parcel p, int end, int size) {
        if (end - p.dataPosition() != size) {
            throw new ParseException("Expected size " + size + ", got " + (end - p.dataPosition()), p);
        }
    }

    public static void skipUnknownField(Parcel p, int header) {
        p.setDataPosition(valueEnd(p));
    }

    public static void ensureAtEnd(Parcel p, int end) {
        if (p.dataPosition() != end) throw new ParseException("Overread allowed size end=" + end, p);
    }

    public static int readInt(Parcel p, int header) {
        int end = valueEnd(p);
        checkSize(p, end, 4);
        return p.readInt();
    }

    public static Integer readIntegerObject(Parcel p, int header) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        checkSize(p, end, 4);
        return p.readInt();
    }

    public static long readLong(Parcel p, int header) {
        int end = valueEnd(p);
        checkSize(p, end, 8);
        return p.readLong();
    }

    public static Long readLongObject(Parcel p, int header) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        checkSize(p, end, 8);
        return p.readLong();
    }

    public static boolean readBoolean(Parcel p, int header) {
        return readInt(p, header) != 0;
    }

    public static String createString(Parcel p, int header) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        String value = p.readString();
        p.setDataPosition(end);
        return value;
    }

    public static byte[] createByteArray(Parcel p, int header) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        byte[] value = p.createByteArray();
        p.setDataPosition(end);
        return value;
    }

    public static IBinder readIBinder(Parcel p, int header) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        IBinder value = p.readStrongBinder();
        p.setDataPosition(end);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        T value = creator.createFromParcel(p);
        p.setDataPosition(end);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel p, int header) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        ArrayList<String> value = p.createStringArrayList();
        p.setDataPosition(end);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int end = valueEnd(p);
        if (end == p.dataPosition()) return null;
        ArrayList<T> value = p.createTypedArrayList(creator);
        p.setDataPosition(end);
        return value;
    }
}

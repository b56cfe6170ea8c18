// Stands in for the Play-services client class com.google.android.gms.common.data.DataHolder.
package com.google.android.gms.common.data;

import android.database.CursorIndexOutOfBoundsException;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Rows of named columns with a status code, one window (index 0). Cells are null, String,
 * Integer, Long or byte[]. Parcel: status, column names, row count, then each row's cells.
 */
public final class DataHolder implements Parcelable, Closeable {
    public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel in) {
            int statusCode = in.readInt();
            String[] columns = in.createStringArray();
            int count = in.readInt();
            List<Object[]> rows = new ArrayList<>(count);
            for (int r = 0; r < count; r++) {
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) row[c] = in.readValue(DataHolder.class.getClassLoader());
                rows.add(row);
            }
            return new DataHolder(columns, rows, statusCode);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final String[] columns;
    private final List<Object[]> rows;
    private final int statusCode;
    private boolean closed;

    private DataHolder(String[] columns, List<Object[]> rows, int statusCode) {
        this.columns = columns;
        this.rows = rows;
        this.statusCode = statusCode;
    }

    public static Builder builder(String[] columns) {
        return new Builder(columns);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCount() {
        return rows.size();
    }

    public boolean hasColumn(String column) {
        return Arrays.asList(columns).contains(column);
    }

    public int getWindowIndex(int row) {
        checkRow(row);
        // Always window 0 here; the library's DataHolder spreads rows over several CursorWindows
        // and returns the window that holds the row.
        return 0;
    }

    public boolean hasNull(String column, int row, int windowIndex) {
        return cell(column, row, windowIndex) == null;
    }

    public byte[] getByteArray(String column, int row, int windowIndex) {
        return (byte[]) cell(column, row, windowIndex);
    }

    private Object cell(String column, int row, int windowIndex) {
        checkRow(row);
        if (windowIndex != 0) throw new IllegalArgumentException("No window " + windowIndex);
        int c = Arrays.asList(columns).indexOf(column);
        if (c < 0) throw new IllegalArgumentException("No such column: " + column);
        return rows.get(row)[c];
    }

    private synchronized void checkRow(int row) {
        if (closed) throw new IllegalArgumentException("Buffer is closed.");
        if (row < 0 || row >= rows.size()) throw new CursorIndexOutOfBoundsException(row, rows.size());
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain Parcel writes in this fixed order, which CREATOR reads back in the same order; the
        // library's DataHolder parcels as a SafeParcelable with CursorWindows, so the two formats
        // do not match.
        dest.writeInt(statusCode);
        dest.writeStringArray(columns);
        dest.writeInt(rows.size());
        for (Object[] row : rows) {
            for (Object cell : row) dest.writeValue(cell);
        }
    }

    public static final class Builder {
        private final String[] columns;
        private final List<Object[]> rows = new ArrayList<>();

        private Builder(String[] columns) {
            this.columns = columns.clone();
        }

        /** Adds a row; columns missing from values are null. */
        public Builder withRow(Map<String, ?> values) {
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) row[c] = values.get(columns[c]);
            rows.add(row);
            return this;
        }

        public DataHolder build(int statusCode) {
            return new DataHolder(columns, new ArrayList<>(rows), statusCode);
        }
    }
}

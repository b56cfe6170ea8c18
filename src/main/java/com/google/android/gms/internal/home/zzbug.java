/*
 * zza maps each constant to the runtime field type of the same name, so every name must match
 * WireFormat.FieldType exactly.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.WireFormat;

// Wire field types, as protobuf-javalite's WireFormat.FieldType.
public enum zzbug {
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64;

    final WireFormat.FieldType zza() {
        return WireFormat.FieldType.valueOf(name());
    }
}

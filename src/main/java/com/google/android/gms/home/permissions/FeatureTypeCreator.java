/*
 * Reads a permission feature type from a SafeParcel: a string at id 1 and an int at id 2, with
 * other ids skipped.
 */
package com.google.android.gms.home.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureTypeCreator implements Parcelable.Creator<PermissionFeatureType> {
    @Override
    public final PermissionFeatureType[] newArray(int size) {
        return new PermissionFeatureType[size];
    }

    @Override
    public final PermissionFeatureType createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, not a count of fields.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String featureType = null;
        // A missing field 1 leaves featureType null, and a missing field 2 leaves featureId 0;
        // both are passed on unchecked.
        int featureId = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                featureType = SafeParcelReader.createString(parcel, readHeader);
            } else if (fieldId == 2) {
                featureId = SafeParcelReader.readInt(parcel, readHeader);
            } else {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            }
        }
        // Fails unless reading stopped exactly at that end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PermissionFeatureType(featureType, featureId);
    }
}

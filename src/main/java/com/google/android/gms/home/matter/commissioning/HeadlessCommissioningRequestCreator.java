/*
 * Rebuilds a headless commissioning request from a SafeParcel by reading fields 1 to 5 in whatever
 * order they appear: structure id, room id, room name, device name and metadata.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HeadlessCommissioningRequestCreator implements Parcelable.Creator<HeadlessCommissioningRequest> {
    @Override
    public HeadlessCommissioningRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each field starts null, so a value the writer left out stays null here. No required
        // field is checked before the constructor call.
        String structureId = null;
        String roomId = null;
        String roomName = null;
        String deviceName = null;
        CommissioningRequestMetadata metadata = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: structureId = SafeParcelReader.createString(parcel, header); break;
                case 2: roomId = SafeParcelReader.createString(parcel, header); break;
                case 3: roomName = SafeParcelReader.createString(parcel, header); break;
                case 4: deviceName = SafeParcelReader.createString(parcel, header); break;
                // The metadata is a nested SafeParcel read with its own CREATOR, which consumes
                // exactly the bytes of field 5.
                case 5: metadata = SafeParcelReader.createParcelable(parcel, header, CommissioningRequestMetadata.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new HeadlessCommissioningRequest(structureId, roomId, roomName, deviceName, metadata);
    }

    @Override
    public HeadlessCommissioningRequest[] newArray(int size) {
        return new HeadlessCommissioningRequest[size];
    }
}

/*
 * Rebuilds a ShareDeviceRequest from a parcel, reading the commissioning window, descriptor,
 * device name, room name and network location from field ids 1 to 5. The constructor receives them
 * in the same order the zzd builder uses, so both paths fill the same five slots. Unlike that
 * builder, this method makes no required-field check, and any field absent from the parcel is
 * passed on as null.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.home.matter.common.DeviceDescriptor;
import com.google.android.gms.home.matter.common.NetworkLocation;

public final class zzo implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CommissioningWindow commissioningWindow = null;
        DeviceDescriptor deviceDescriptor = null;
        String deviceName = null;
        String roomName = null;
        NetworkLocation networkLocation = null;
        // Fields may arrive in any order, because each one is matched by the id in its header and
        // not by its position.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    // Ids above 5, or any other unknown id, are skipped by their declared size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 5: {
                    networkLocation = SafeParcelReader.createParcelable(parcel, header, NetworkLocation.CREATOR);
                    break;
                }
                case 4: {
                    roomName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    deviceName = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    deviceDescriptor = SafeParcelReader.createParcelable(parcel, header, DeviceDescriptor.CREATOR);
                    break;
                }
                case 1: {
                    commissioningWindow = SafeParcelReader.createParcelable(parcel, header, CommissioningWindow.CREATOR);
                }
            }
        }
        // Throws unless reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ShareDeviceRequest(commissioningWindow, deviceDescriptor, deviceName, roomName, networkLocation);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array has size elements, all of them null until Parcel fills them.
        return new ShareDeviceRequest[size];
    }
}

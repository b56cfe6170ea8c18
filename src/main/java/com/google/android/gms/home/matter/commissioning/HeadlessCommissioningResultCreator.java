/*
 * Rebuilds a headless commissioning result from a SafeParcel: descriptor, room, device name and
 * device id list at fields 1 to 4, with unknown ids skipped.
 */
package com.google.android.gms.home.matter.commissioning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.home.matter.common.DeviceDescriptor;

import java.util.ArrayList;

public final class HeadlessCommissioningResultCreator implements Parcelable.Creator<HeadlessCommissioningResult> {
    @Override
    public HeadlessCommissioningResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceDescriptor descriptor = null;
        Room room = null;
        String deviceName = null;
        ArrayList<String> deviceIds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: descriptor = SafeParcelReader.createParcelable(parcel, header, DeviceDescriptor.CREATOR); break;
                // Room sits at id 2 here, while CommissioningResult writes its room at id 3. Ids
                // must be matched to this reader's own writer, not copied across.
                case 2: room = SafeParcelReader.createParcelable(parcel, header, Room.CREATOR); break;
                case 3: deviceName = SafeParcelReader.createString(parcel, header); break;
                // The id list stays null, not empty, when field 4 is absent.
                case 4: deviceIds = SafeParcelReader.createStringList(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails unless reading ended exactly where the object header said it would.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new HeadlessCommissioningResult(descriptor, room, deviceName, deviceIds);
    }

    @Override
    public HeadlessCommissioningResult[] newArray(int size) {
        return new HeadlessCommissioningResult[size];
    }
}

/*
 * Reads a SendCommandsLargeParams from a safe-parcel Parcel. It loops over field headers up to the
 * end from validateObjectHeader, storing field 1 as the callback binder, field 2 as the request
 * bytes and field 3 as an InteractionContext, and skipping unknown ids. It then checks that the
 * parcel ended there and calls the three-argument constructor, which parses the bytes.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import lombok.SneakyThrows;

public final class SendCommandsLargeParamsCreator implements Parcelable.Creator<SendCommandsLargeParams> {
  @Override
  @SneakyThrows
  public final SendCommandsLargeParams createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder iBinder = null;
    byte[] arrayOfByte = null;
    InteractionContext interactionContext = null;
    while (parcel.dataPosition() < i) {
      int j = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(j)) {
        default:
          SafeParcelReader.skipUnknownField(parcel, j);
          continue;
        case 3:
          interactionContext = SafeParcelReader.createParcelable(parcel, j, InteractionContext.CREATOR);
          continue;
        case 2:
          arrayOfByte = SafeParcelReader.createByteArray(parcel, j);
          continue;
        case 1:
          break;
      } 
      // Reached only for field id 1; every other case continues.
      iBinder = SafeParcelReader.readIBinder(parcel, j);
    } 
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new SendCommandsLargeParams(iBinder, arrayOfByte, interactionContext);
  }
  
  @Override
  public final SendCommandsLargeParams[] newArray(int paramInt) {
    return new SendCommandsLargeParams[paramInt];
  }
}

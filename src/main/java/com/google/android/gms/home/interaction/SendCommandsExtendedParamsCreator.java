/*
 * Rebuilds a SendCommandsExtendedParams from a Parcel in safe-parcel form. It reads field headers
 * until the end position that validateObjectHeader returned. For field ids 1 to 4 it keeps the
 * last value seen and skips any other id. It then hands the collected values to the four-argument
 * constructor, with null for any field that was absent.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import lombok.SneakyThrows;

public final class SendCommandsExtendedParamsCreator implements Parcelable.Creator<SendCommandsExtendedParams> {
  @Override
  @SneakyThrows
  public final SendCommandsExtendedParams createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder iBinder1 = null;
    IBinder iBinder2 = null;
    byte[] arrayOfByte = null;
    InteractionContext interactionContext = null;
    while (parcel.dataPosition() < i) {
      int j = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(j)) {
        default:
          SafeParcelReader.skipUnknownField(parcel, j);
          continue;
        case 4:
          interactionContext = SafeParcelReader.createParcelable(parcel, j, InteractionContext.CREATOR);
          continue;
        case 3:
          arrayOfByte = SafeParcelReader.createByteArray(parcel, j);
          continue;
        case 2:
          iBinder2 = SafeParcelReader.readIBinder(parcel, j);
          continue;
        case 1:
          break;
      } 
      // Only field id 1 reaches this line, because every other case continues, so it becomes the
      // first binder argument.
      iBinder1 = SafeParcelReader.readIBinder(parcel, j);
    } 
    // Fails if reading stopped anywhere but the object end.
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new SendCommandsExtendedParams(iBinder1, iBinder2, arrayOfByte, interactionContext);
  }
  
  @Override
  public final SendCommandsExtendedParams[] newArray(int paramInt) {
    return new SendCommandsExtendedParams[paramInt];
  }
}

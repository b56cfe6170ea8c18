/*
 * Rebuilds a SendCommandsResult from a Parcel by scanning safe-parcel field headers up to the
 * object end. It keeps the byte array from field 1, taking the last one if that field repeats, and
 * skips every other id. The array, or null if field 1 was absent, goes to the constructor, which
 * parses it.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import lombok.SneakyThrows;

public final class SendCommandsResultCreator implements Parcelable.Creator<SendCommandsResult> {
  @Override
  @SneakyThrows
  public final SendCommandsResult createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    byte[] arrayOfByte = null;
    while (parcel.dataPosition() < i) {
      int j = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(j) != 1) {
        SafeParcelReader.skipUnknownField(parcel, j);
        continue;
      } 
      arrayOfByte = SafeParcelReader.createByteArray(parcel, j);
    } 
    // Fails unless reading stopped exactly at the object end.
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new SendCommandsResult(arrayOfByte);
  }
  
  @Override
  public final SendCommandsResult[] newArray(int paramInt) {
    return new SendCommandsResult[paramInt];
  }
}

/*
 * Carries an optional SendCommandsResponseProto across a Parcel as a single byte-array field, id
 * 1. The annotated constructor parses the bytes, leaving proto null when the array is null.
 * writeToParcel serializes the proto back, writing a null array when proto is null.
 * SendCommandsResultCreator feeds the constructor from a Parcel. Equality and hashing depend on
 * the proto alone.
 */
package com.google.android.gms.home.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.SendCommandsResponseProto;

import java.util.Objects;

@SafeParcelable.Class(creator = "SendCommandsResultCreator")
public final class SendCommandsResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SendCommandsResult> CREATOR = (Parcelable.Creator)new SendCommandsResultCreator();
  
  @Nullable
  @SafeParcelable.Field(getter = "getProtoAsProtoBytes", id = 1, type = "byte[]")
  private SendCommandsResponseProto proto;
  
  private SendCommandsResult() {}
  
  @SafeParcelable.Constructor
  public SendCommandsResult(@Nullable @SafeParcelable.Param(id = 1) byte[] paramArrayOfbyte) throws zzbsi {
    // Touches a static field so the proto class is initialized before parsing.
    int i = SendCommandsResponseProto.zzb;
    try {
      // A null array gives a null proto without parsing; a malformed array is rethrown below as a
      // RuntimeException.
      this.proto = (paramArrayOfbyte == null) ? null : (SendCommandsResponseProto)zzbrq.zzaq(SendCommandsResponseProto.class).zzb(paramArrayOfbyte);
      return;
    } catch (zzbsi parseException) {
      throw new RuntimeException(parseException);
    } 
  }
  
  @Override
  public final boolean equals(@Nullable Object paramObject) {
    if (this == paramObject)
      return true; 
    if (paramObject instanceof SendCommandsResult) {
      return Objects.equals(this.proto, ((SendCommandsResult)paramObject).proto);
    } 
    return false;
  }
  
  @Nullable
  public final SendCommandsResponseProto getProto() {
    return this.proto;
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] { this.proto });
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    paramInt = SafeParcelWriter.beginObjectHeader(paramParcel);
    // The field is read once into a local, so the null check and the serialization see the same
    // value; a null proto goes out as a null array and comes back as null.
    SendCommandsResponseProto proto = this.proto;
    SafeParcelWriter.writeByteArray(paramParcel, 1, (proto == null) ? null : proto.zzac(), false);
    SafeParcelWriter.finishObjectHeader(paramParcel, paramInt);
  }
}

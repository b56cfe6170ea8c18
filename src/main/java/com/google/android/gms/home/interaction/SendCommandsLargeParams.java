/*
 * Carries a send-commands request across a Parcel as a safe parcel with three fields: field 1 is a
 * callback binder, field 2 is the SendCommandsRequestProto encoded as bytes, and field 3 is an
 * optional InteractionContext. SendCommandsLargeParamsCreator unparcels into the annotated
 * constructor, which converts the binder to a zzaf through zzae.zza and parses the bytes.
 * writeToParcel writes the same three ids back. SendCommandsLargeParamsBuilder instead starts from
 * the empty byte-array constructor and fills the fields through the setters.
 */
package com.google.android.gms.home.interaction;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.home.zzae;
import com.google.android.gms.internal.home.zzaf;
import com.google.android.gms.internal.home.zzbrq;
import com.google.android.gms.internal.home.zzbsi;
import com.google.android.gms.internal.home.SendCommandsRequestProto;

import java.util.Objects;

@SafeParcelable.Class(creator = "SendCommandsLargeParamsCreator")
public final class SendCommandsLargeParams extends AbstractSafeParcelable {
  /**
   * The Parcelable framework reads objects through this field; the creator ends in the
   * three-argument constructor below.
   */
  public static final Parcelable.Creator<SendCommandsLargeParams> CREATOR = (Parcelable.Creator)new SendCommandsLargeParamsCreator();
  
  @Nullable
  @SafeParcelable.Field(getter = "getContext", id = 3)
  private InteractionContext context;
  
  @SafeParcelable.Field(getter = "getCallbackAsBinder", id = 1, type = "android.os.IBinder")
  private zzaf callback;
  
  @SafeParcelable.Field(getter = "getRequestAsProtoBytes", id = 2, type = "byte[]")
  private SendCommandsRequestProto request;
  
  @SafeParcelable.Constructor
  public SendCommandsLargeParams(@SafeParcelable.Param(id = 1) IBinder paramIBinder, @SafeParcelable.Param(id = 2) byte[] paramArrayOfbyte, @SafeParcelable.Param(id = 3) @Nullable InteractionContext paramInteractionContext) throws zzbsi {
    zzaf binderCallback = zzae.zza(paramIBinder);
    SendCommandsRequestProto parsedRequest;
    try {
      // Touches a static field so the proto class is initialized before parsing.
      int i = SendCommandsRequestProto.zzb;
      parsedRequest = (SendCommandsRequestProto)zzbrq.zzaq(SendCommandsRequestProto.class).zzb(paramArrayOfbyte);
    } catch (zzbsi parseException) {
      throw new RuntimeException(parseException);
    } 
    this.callback = binderCallback;
    this.request = parsedRequest;
    this.context = paramInteractionContext;
  }
  
  /**
   * Ignores its argument and leaves every field null for the builder to set.
   */
  public SendCommandsLargeParams(byte[] paramArrayOfbyte) {}
  
  @Override
  public final boolean equals(@Nullable Object paramObject) {
    if (this == paramObject)
      return true; 
    if (paramObject instanceof SendCommandsLargeParams) {
      // All three fields are compared null-tolerantly, the same fields hashCode uses, so equal
      // instances hash alike.
      if (Objects.equals(this.callback, ((SendCommandsLargeParams)paramObject).callback) && Objects.equals(this.request, ((SendCommandsLargeParams)paramObject).request) && Objects.equals(this.context, ((SendCommandsLargeParams)paramObject).context))
        return true; 
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] { this.callback, this.request, this.context });
  }
  
  public final void setCallback(zzaf paramCallback) {
    this.callback = paramCallback;
  }
  
  public final void setContext(InteractionContext paramInteractionContext) {
    this.context = paramInteractionContext;
  }
  
  public final void setRequest(SendCommandsRequestProto paramzzbyh) {
    this.request = paramzzbyh;
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    int i = SafeParcelWriter.beginObjectHeader(paramParcel);
    // callback and request must be set before parceling, since both are dereferenced; only context
    // may stay null.
    SafeParcelWriter.writeIBinder(paramParcel, 1, this.callback.asBinder(), false);
    SafeParcelWriter.writeByteArray(paramParcel, 2, this.request.zzac(), false);
    SafeParcelWriter.writeParcelable(paramParcel, 3, this.context, paramInt, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

    public final InteractionContext getContext() {
        return this.context;
    }

    public final android.os.IBinder getCallbackAsBinder() {
        // Returns null when no callback is set, instead of throwing.
        return this.callback == null ? null : this.callback.asBinder();
    }

    public final byte[] getRequestAsProtoBytes() {
        return this.request.toByteArray();
    }
}

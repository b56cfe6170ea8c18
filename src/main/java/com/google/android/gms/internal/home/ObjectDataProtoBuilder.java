/*
 * Fills an ObjectDataProto with a string, TraitElementPayloadProto values and a boolean, calling
 * zzB before each change and returning the builder.
 */
package com.google.android.gms.internal.home;

public final class ObjectDataProtoBuilder extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private ObjectDataProtoBuilder() {
    super(null);
    throw null;
  }

  public final ObjectDataProtoBuilder zza(String value) {
    zzB();
    ((ObjectDataProto) this.zza).zzh(value);
    return this;
  }

  public final ObjectDataProtoBuilder zzb(Iterable values) {
    zzB();
    ((ObjectDataProto) this.zza).zzi(values);
    return this;
  }

  /**
   * zzj also sets bit 0 of zzb, so the message's zzc() is true even when value is false.
   */
  public final ObjectDataProtoBuilder zzc(boolean value) {
    zzB();
    ((ObjectDataProto) this.zza).zzj(value);
    return this;
  }

  public ObjectDataProtoBuilder(byte[] unused) {
    super(ObjectDataProto.zzk());
  }
}

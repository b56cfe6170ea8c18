/*
 * Chained setters for a MatterMappingProto. Each one calls zzB, passes the value to the matching
 * setter of the message held in zza, and returns this builder. The public constructor starts from
 * MatterMappingProto.zzm().
 */
package com.google.android.gms.internal.home;

public final class MatterMappingProtoBuilder
  extends zzbrk
  implements zzbsw
{
  public final MatterMappingProtoBuilder zza(long value)
  {
    zzB();
    ((MatterMappingProto)zza).zzj(value);
    return this;
  }
  
  public final MatterMappingProtoBuilder zzb(Iterable iterable)
  {
    zzB();
    ((MatterMappingProto)zza).zzk(iterable);
    return this;
  }
  
  public final MatterMappingProtoBuilder zzc(long value)
  {
    zzB();
    ((MatterMappingProto)zza).zzl(value);
    return this;
  }
  
  private MatterMappingProtoBuilder() {
    super(null);
    throw null;
  }
  
  public MatterMappingProtoBuilder(byte[] unused) {
    super(MatterMappingProto.zzm());
  }
}

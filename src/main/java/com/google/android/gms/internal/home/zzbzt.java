package com.google.android.gms.internal.home;

public final class zzbzt
  extends zzbrk
  implements zzbsw
{
  public final zzbzt zza(long value)
  {
    zzB();
    ((zzbzu)zza).zzj(value);
    return this;
  }
  
  public final zzbzt zzb(Iterable iterable)
  {
    zzB();
    ((zzbzu)zza).zzk(iterable);
    return this;
  }
  
  public final zzbzt zzc(long value)
  {
    zzB();
    ((zzbzu)zza).zzl(value);
    return this;
  }
  
  private zzbzt() {
    super(null);
    throw null;
  }
  
  public zzbzt(byte[] unused) {
    super(zzbzu.zzm());
  }
}

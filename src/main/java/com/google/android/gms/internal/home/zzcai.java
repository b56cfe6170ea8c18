/*
 * Builder for zzcaj; zza calls zzB, stores a non-null string through zzcaj.zzf and returns this
 * builder for chaining.
 */
package com.google.android.gms.internal.home;

public final class zzcai
  extends zzbrk
  implements zzbsw
{
  public final zzcai zza(String value)
  {
    zzB();
    ((zzcaj)zza).zzf(value);
    return this;
  }
  
  private zzcai() {
    super(null);
    throw null;
  }
  
  public zzcai(byte[] unused) {
    super(zzcaj.zzg());
  }
}

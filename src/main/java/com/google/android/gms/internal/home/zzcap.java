/*
 * Builder for zzcaq: zza sets the first string through zzi and zzb sets the second through zzj.
 * Each calls zzB first and returns this builder.
 */
package com.google.android.gms.internal.home;

public final class zzcap
  extends zzbrk
  implements zzbsw
{
  public final zzcap zza(String value)
  {
    zzB();
    ((zzcaq)zza).zzi(value);
    return this;
  }
  
  public final zzcap zzb(String value) {
    zzB();
    ((zzcaq)zza).zzj(value);
    return this;
  }
  
  private zzcap() {
    super(null);
    throw null;
  }
  
  public zzcap(byte[] unused) {
    super(zzcaq.zzk());
  }
}

/*
 * Builder for zzcae whose setters are chained. Each one calls zzB before writing through the zzcae
 * held in zza.
 */
package com.google.android.gms.internal.home;

public final class zzcad
  extends zzbrk
  implements zzbsw
{
  /**
   * zza and zzb both write zzcae's shared zze slot and choose case 1 or 2 in zzd, so the last call
   * wins; zza(5) then zzb(7) leaves case 2 holding 7.
   */
  public final zzcad zza(long value)
  {
    zzB();
    ((zzcae)zza).zzf(value);
    return this;
  }
  
  public final zzcad zzb(long value) {
    zzB();
    ((zzcae)zza).zzg(value);
    return this;
  }
  
  /**
   * Goes to zzcae.zzh, which throws NullPointerException on null before it assigns.
   */
  public final zzcad zzc(String value) {
    zzB();
    ((zzcae)zza).zzh(value);
    return this;
  }
  
  private zzcad() {
    super(null);
    throw null;
  }
  
  public zzcad(byte[] unused) {
    super(zzcae.zzi());
  }
}

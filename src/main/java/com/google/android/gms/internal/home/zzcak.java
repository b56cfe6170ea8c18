/*
 * Holds a boolean zzd and an int bit set zzb. zzg parses bytes through zzbrq.zzaD with the default
 * instance. zzf returns the boolean, and zzc reports whether the lowest bit of zzb is set. zzh
 * returns the default instance and zzcah is the builder.
 */
package com.google.android.gms.internal.home;

public final class zzcak extends zzbrq
  implements zzbsw
{
  private static final zzcak zze;
  private int zzb;
  private boolean zzd;
  
  private zzcak() {}
  
  public static zzcak zzg(byte[] bytes)
    throws zzbsi
  {
    return (zzcak)zzbrq.zzaD(zze, bytes);
  }
  
  /**
   * Tests bit 0 of zzb, not zzd's value. No method here writes zzb, so on a newly constructed
   * instance, where zzb is 0, this returns false.
   */
  public final boolean zzc()
  {
    return (zzb & 0x1) != 0;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zze;
    case 4: 
      return new zzcah(null);
    case 3: 
      return new zzcak();
    case 2: 
      Object[] fieldInfo = {"", ""};
      return zzbrq.zzat(zze, "", fieldInfo);
    }
  }
  
  public final boolean zzf() {
    return zzd;
  }
  
  public static zzcak zzh()
  {
    return zze;
  }
  
  static
  {
    zze = new zzcak();
    zzbrq.zzas(zzcak.class, zze);
  }
}

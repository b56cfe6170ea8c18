/*
 * Holds a string zzd and an int zze, which start as "" and 0 and are read through zzc and zzf. zzg
 * parses bytes by handing them with the shared default instance to zzbrq.zzaD. zze dispatches by
 * code to the default instance, a new zzbzr builder, a new instance or the field info for
 * zzbrq.zzat.
 */
package com.google.android.gms.internal.home;

public final class zzbzs extends zzbrq
  implements zzbsw
{
  private static final zzbzs zzf;
  private int zzb;
  private int zze;
  private String zzd = "";
  
  private zzbzs() {}
  
  public static zzbzs zzg(byte[] bytes)
    throws zzbsi
  {
    return (zzbzs)zzbrq.zzaD(zzf, bytes);
  }
  
  public final String zzc() {
    return zzd;
  }
  
  public final int zzf() {
    return zze;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    // The code is shifted down by one, so code 6 gives the default instance, 5 a builder, 4 a new
    // instance and 3 the field info; any other code returns null.
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzf;
    case 4: 
      return new zzbzr(null);
    case 3: 
      return new zzbzs();
    case 2: 
      Object[] fieldInfo = {"", "", ""};
      return zzbrq.zzat(zzf, "", fieldInfo);
    }
  }
  
  public static zzbzs zzh()
  {
    return zzf;
  }
  
  static
  {
    zzf = new zzbzs();
    zzbrq.zzas(zzbzs.class, zzf);
  }
}

/*
 * Holds an int zzb and a string zzd, which starts as "" and is read through zzc. zzf parses bytes
 * with the default instance through zzbrq.zzaD, and zzg returns that instance. The static block
 * creates the instance before passing it to zzbrq.zzas and zzbrq.zzau.
 */
package com.google.android.gms.internal.home;

public final class zzcas extends zzbrq
  implements zzbsw
{
  private static final zzcas zze;
  private int zzb;
  private String zzd = "";
  
  private zzcas() {}
  
  public static zzcas zzf(byte[] bytes)
    throws zzbsi
  {
    return (zzcas)zzbrq.zzaD(zze, bytes);
  }
  
  public static zzcas zzg()
  {
    return zze;
  }
  
  public final String zzc() {
    return zzd;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zze;
    case 4: 
      return new zzcar(null);
    case 3: 
      return new zzcas();
    case 2: 
      Object[] fieldInfo = {"", ""};
      return zzbrq.zzat(zze, "", fieldInfo);
    }
  }
  
  static
  {
    zze = new zzcas();
    zzbrq.zzas(zzcas.class, zze);
    // Comes after the default instance is created and registered, because it passes that instance
    // twice and would otherwise pass null.
    zzbrq.zzau(zzbbj.zza(), zze, zze, null, 69, zzbug.MESSAGE, zzcas.class);
  }
}

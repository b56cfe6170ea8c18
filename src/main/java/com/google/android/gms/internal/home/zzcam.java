/*
 * Holds one string zzb, which starts as "" and is read through zzc. zzf parses bytes by passing
 * them with the default instance to zzbrq.zzaD. zzg returns that default instance, which the
 * static block creates and then hands to zzbrq.zzas. zzcal is the builder.
 */
package com.google.android.gms.internal.home;

public final class zzcam extends zzbrq
  implements zzbsw
{
  private static final zzcam zzd;
  private String zzb = "";
  
  private zzcam() {}
  
  public static zzcam zzf(byte[] bytes)
    throws zzbsi
  {
    return (zzcam)zzbrq.zzaD(zzd, bytes);
  }
  
  public static zzcam zzg()
  {
    return zzd;
  }
  
  public final String zzc() {
    return zzb;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzd;
    case 4: 
      return new zzcal(null);
    case 3: 
      return new zzcam();
    case 2: 
      Object[] fieldInfo = { "" };
      return zzbrq.zzat(zzd, "", fieldInfo);
    }
  }
  
  static
  {
    zzd = new zzcam();
    zzbrq.zzas(zzcam.class, zzd);
  }
}

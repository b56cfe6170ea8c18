/*
 * Holds thirteen fields: int, string and two nested messages. zzk parses bytes by handing them
 * with the default instance to zzbrq.zzaD. The getters zzc and zzf through zzj read six of the
 * fields, zzd, zze, zzf, zzg, zzh and zzi, in that order. zzl returns the default instance and
 * zzbzv is the builder.
 */
package com.google.android.gms.internal.home;

public final class zzcac extends zzbrq
  implements zzbsw
{
  private static final zzcac zzp;
  private int zzb;
  private int zzd;
  private int zze;
  private String zzf = "";
  private String zzg = "";
  private int zzh;
  private String zzi = "";
  private int zzj;
  private int zzk;
  private int zzl;
  /**
   * The two nested messages have no getter here and stay null on a newly built instance, unlike
   * the strings, which start as "".
   */
  private zzbtr zzm;
  private zzcab zzn;
  private int zzo;
  
  private zzcac() {}
  
  public static zzcac zzk(byte[] bytes)
    throws zzbsi
  {
    return (zzcac)zzbrq.zzaD(zzp, bytes);
  }
  
  public final int zzc() {
    return zzd;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzp;
    case 4: 
      return new zzbzv(null);
    case 3: 
      return new zzcac();
    case 2: 
      Object[] fieldInfo = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
      return zzbrq.zzat(zzp, "", fieldInfo);
    }
  }
  
  public final int zzf() {
    return zze;
  }
  
  public final String zzg() {
    return zzf;
  }
  
  public final String zzh() {
    return zzg;
  }
  
  public final int zzi() {
    return zzh;
  }
  
  public final String zzj() {
    return zzi;
  }
  
  public static zzcac zzl()
  {
    return zzp;
  }
  
  static
  {
    zzp = new zzcac();
    zzbrq.zzas(zzcac.class, zzp);
  }
}

/*
 * Holds one string zzb, which starts as "" and is read through zzc. zzf parses bytes with the
 * default instance through zzbrq.zzaD. The static block creates the default instance first, then
 * passes it to zzbrq.zzas and to zzbrq.zzau together with zzbbj.zza().
 */
package com.google.android.gms.internal.home;

public final class zzcao extends zzbrq
  implements zzbsw
{
  private static final zzcao zzd;
  private String zzb = "";
  
  private zzcao() {}
  
  public static zzcao zzf(byte[] bytes)
    throws zzbsi
  {
    return (zzcao)zzbrq.zzaD(zzd, bytes);
  }
  
  public static zzcao zzg()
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
      return new zzcan(null);
    case 3: 
      return new zzcao();
    case 2: 
      Object[] fieldInfo = { "" };
      return zzbrq.zzat(zzd, "", fieldInfo);
    }
  }
  
  static
  {
    zzd = new zzcao();
    zzbrq.zzas(zzcao.class, zzd);
    // Must run after zzd is assigned, because the default instance is passed twice in this call
    // and would otherwise still be null.
    zzbrq.zzau(zzbbj.zza(), zzd, zzd, null, 168, zzbug.MESSAGE, zzcao.class);
  }
}

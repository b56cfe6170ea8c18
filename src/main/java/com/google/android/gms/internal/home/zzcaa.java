/*
 * Holds two repeated fields, which start from the values of zzbrq.zzaz() and zzbrq.zzaw(). The
 * field info handed to zzbrq.zzat lists zzbzz.class among its entries. There are no accessors
 * here, so the lists are reached only through zzbrq. zzc returns the default instance and zzbzx is
 * the builder.
 */
package com.google.android.gms.internal.home;

public final class zzcaa extends zzbrq
  implements zzbsw
{
  private static final zzcaa zze;
  private zzbsc zzb = zzbrq.zzaz();
  private zzbry zzd = zzbrq.zzaw();
  
  private zzcaa() {}
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zze;
    case 4: 
      return new zzbzx(null);
    case 3: 
      return new zzcaa();
    case 2: 
      Object[] fieldInfo = { "", zzbzz.class, "" };
      return zzbrq.zzat(zze, "", fieldInfo);
    }
  }
  
  public static zzcaa zzc()
  {
    return zze;
  }
  
  static
  {
    zze = new zzcaa();
    zzbrq.zzas(zzcaa.class, zze);
  }
}

/*
 * Holds four int fields, all starting at 0, with no getters or setters in this class. They are
 * reached only through the field info that zze returns to zzbrq.zzat. zzc returns the single
 * default instance, which the static block builds and then passes to zzbrq.zzas, and zzbzy is its
 * builder.
 */
package com.google.android.gms.internal.home;

public final class zzbzz extends zzbrq
  implements zzbsw
{
  private static final zzbzz zzg;
  private int zzb;
  private int zzd;
  private int zze;
  private int zzf;
  
  private zzbzz() {}
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzg;
    case 4: 
      return new zzbzy(null);
    case 3: 
      return new zzbzz();
    case 2: 
      Object[] fieldInfo = {"", "", "", ""};
      return zzbrq.zzat(zzg, "", fieldInfo);
    }
  }
  
  public static zzbzz zzc()
  {
    return zzg;
  }
  
  static
  {
    zzg = new zzbzz();
    zzbrq.zzas(zzbzz.class, zzg);
  }
}

/*
 * Holds an int, a boolean and a nested zzcaa message. The nested message stays null until
 * something fills it, because no method here sets it. The class has no accessors, so the fields
 * are reached only through the field info given to zzbrq.zzat. zzc returns the default instance
 * built in the static block, and zzbzw is the builder.
 */
package com.google.android.gms.internal.home;

public final class zzcab extends zzbrq
  implements zzbsw
{
  private static final zzcab zzf;
  private int zzb;
  private boolean zzd;
  private zzcaa zze;
  
  private zzcab() {}
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzf;
    case 4: 
      return new zzbzw(null);
    case 3: 
      return new zzcab();
    case 2: 
      Object[] fieldInfo = {"", "", ""};
      return zzbrq.zzat(zzf, "", fieldInfo);
    }
  }
  
  public static zzcab zzc()
  {
    return zzf;
  }
  
  static
  {
    zzf = new zzcab();
    zzbrq.zzas(zzcab.class, zzf);
  }
}

/*
 * Holds a single string zzb, which starts as "". The builder from zzc, a zzcai, is the only
 * writer: it calls zzf, which refuses null. zzg returns the default instance created in the static
 * block.
 */
package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzcaj extends zzbrq
  implements zzbsw
{
  private static final zzcaj zzd;
  private String zzb = "";
  
  private zzcaj() {}
  
  /**
   * Casts the object that zzd.zzam() returns on the default instance to zzcai.
   */
  public static zzcai zzc() {
    return (zzcai)zzd.zzam();
  }
  
  public static zzcaj zzg()
  {
    return zzd;
  }
  
  /**
   * requireNonNull throws before the assignment, so zzb is never null, while an empty string is
   * accepted.
   */
  public final void zzf(String value) {
    Objects.requireNonNull(value);
    zzb = value;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzd;
    case 4: 
      return new zzcai(null);
    case 3: 
      return new zzcaj();
    case 2: 
      Object[] fieldInfo = { "" };
      return zzbrq.zzat(zzd, "", fieldInfo);
    }
  }
  
  static
  {
    zzd = new zzcaj();
    zzbrq.zzas(zzcaj.class, zzd);
  }
}

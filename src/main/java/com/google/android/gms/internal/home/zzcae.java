package com.google.android.gms.internal.home;

import java.util.Objects;

public final class zzcae extends zzbrq
  implements zzbsw
{
  private static final zzcae zzh;
  private int zzb;
  private int zzd = 0;
  private Object zze;
  private String zzf = "";
  private zzcbe zzg;
  
  private zzcae() {}
  
  public static zzcad zzc() {
    return (zzcad)zzh.zzam();
  }
  
  public final void zzf(long value) {
    zzd = 1;
    zze = value;
  }
  
  public final void zzg(long value) {
    zzd = 2;
    zze = value;
  }
  
  public final void zzh(String value) {
    Objects.requireNonNull(value);
    zzf = value;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzh;
    case 4: 
      return new zzcad(null);
    case 3: 
      return new zzcae();
    case 2: 
      Object[] fieldInfo = {"", "", "", "", zzcbc.class, zzcba.class, ""};
      return zzbrq.zzat(zzh, "", fieldInfo);
    }
  }
  
  public static zzcae zzi()
  {
    return zzh;
  }
  
  static
  {
    zzh = new zzcae();
    zzbrq.zzas(zzcae.class, zzh);
  }
}

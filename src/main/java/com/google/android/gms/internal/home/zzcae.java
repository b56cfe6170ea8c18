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
      // Field numbers are not published; set in this file: 1 duration (ms) or 2 timestamp (ms), one
      // of the two, and 3 session id. The other oneof members (zzcbc, zzcba) and zzg have no writer.
      Object[] fieldInfo = {"zze", "zzd", "zzf"};
      return zzbrq.zzat(zzh, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u00015\u0000\u00025\u0000\u0003\u0208", fieldInfo);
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

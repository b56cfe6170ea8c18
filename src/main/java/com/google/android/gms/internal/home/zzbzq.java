package com.google.android.gms.internal.home;

public final class zzbzq extends zzbrq
  implements zzbsw
{
  private static final zzbzq zze;
  private int zzb;
  private boolean zzd;
  
  private zzbzq() {}
  
  public static zzbzq zzf(byte[] bytes) throws zzbsi {
    return (zzbzq)zzbrq.zzaD(zze, bytes);
  }
  
  public final boolean zzc() {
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
      return new zzbzp(null);
    case 3: 
      return new zzbzq();
    case 2: 
      Object[] fieldInfo = {"zzb", "zzd"};
      return zzbrq.zzat(zze, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", fieldInfo);
    }
  }
  
  public static zzbzq zzg()
  {
    return zze;
  }
  
  static
  {
    zze = new zzbzq();
    zzbrq.zzas(zzbzq.class, zze);
  }
}

package com.google.android.gms.internal.home;

public final class CoreCapabilitiesProto extends zzbrq
  implements zzbsw
{
  private static final CoreCapabilitiesProto zze;
  private int zzb;
  private boolean zzd;
  
  private CoreCapabilitiesProto() {}
  
  public static CoreCapabilitiesProto zzf(byte[] bytes) throws zzbsi {
    return (CoreCapabilitiesProto)zzbrq.zzaD(zze, bytes);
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
      return new CoreCapabilitiesProtoBuilder(null);
    case 3: 
      return new CoreCapabilitiesProto();
    case 2: 
      Object[] fieldInfo = {"zzb", "zzd"};
      return zzbrq.zzat(zze, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000", fieldInfo);
    }
  }
  
  public static CoreCapabilitiesProto zzg()
  {
    return zze;
  }
  
  static
  {
    zze = new CoreCapabilitiesProto();
    zzbrq.zzas(CoreCapabilitiesProto.class, zze);
  }
}

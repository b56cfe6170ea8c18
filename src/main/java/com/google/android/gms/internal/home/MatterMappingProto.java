package com.google.android.gms.internal.home;

import java.util.List;

public final class MatterMappingProto extends zzbrq
  implements zzbsw
{
  private static final MatterMappingProto zzf;
  private zzbry zzd = zzbrq.zzaw();
  private long zzb;
  private long zze;
  
  private MatterMappingProto() {}
  
  public static MatterMappingProto zzh(byte[] bytes)
    throws zzbsi
  {
    return (MatterMappingProto)zzbrq.zzaD(zzf, bytes);
  }
  
  public static MatterMappingProtoBuilder zzi() {
    return (MatterMappingProtoBuilder)zzf.zzam();
  }
  
  public final long zzc() {
    return zzb;
  }
  
  @Override
  public final Object zze(int method, Object arg, Object extra) {
    switch (method - 1) {
    default:
      return null;
    case 5:
      return zzf;
    case 4: 
      return new MatterMappingProtoBuilder(null);
    case 3: 
      return new MatterMappingProto();
    case 2: 
      // 1 node id, 2 endpoint ids (packed), 3 fabric id.
      Object[] fieldInfo = {"zzb", "zzd", "zze"};
      return zzbrq.zzat(zzf, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0003\u0002\u002b\u0003\u0003", fieldInfo);
    }
  }
  
  public final List<Integer> zzf() {
    return zzd;
  }
  
  public static MatterMappingProto zzm()
  {
    return zzf;
  }
  
  public final long zzg() {
    return zze;
  }
  
  public final void zzj(long value)
  {
    zzb = value;
  }
  
  public final void zzk(Iterable iterable) {
    zzbry current = zzd;
    if (!current.zza()) {
      zzd = zzbrq.zzax(current);
    }
    zzbps.zzae(iterable, zzd);
  }
  
  public final void zzl(long value)
  {
    zze = value;
  }
  
  static
  {
    zzf = new MatterMappingProto();
    zzbrq.zzas(MatterMappingProto.class, zzf);
    zzbrq.zzau(zzbbj.zza(), zzf, zzf, null, 74, zzbug.MESSAGE, MatterMappingProto.class);
  }
}

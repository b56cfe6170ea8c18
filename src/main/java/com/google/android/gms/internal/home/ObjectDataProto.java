package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class ObjectDataProto extends zzbrq implements zzbsw {

  private static final ObjectDataProto zzg;

  static {
    zzbrq.zzas(ObjectDataProto.class, (zzg = new ObjectDataProto()));
  }

  private ObjectDataProto() {
    zzd = "";
    zze = zzbrq.zzaz();
  }

  public static ObjectDataProtoBuilder zzf() {
    return (ObjectDataProtoBuilder) zzg.zzam();
  }

  public static ObjectDataProto zzg() {
    return zzg;
  }

  public static ObjectDataProto zzk() {
    return zzg;
  }

  public final String zza() {
    return zzd;
  }

  public final List zzb() {
    return zze;
  }

  public final boolean zzc() {
    return (this.zzb & 1) != 0;
  }

  public final boolean zzd() {
    return zzf;
  }

  private int zzb;

  private String zzd;

  private zzbsc zze;

  private boolean zzf;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        return zzbrq.zzat(zzg, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\u1007\u0000", new Object[]{"zzb", "zzd", "zze", TraitElementPayloadProto.class, "zzf"});
      case 3:
        return new ObjectDataProto();
      case 4:
        return new ObjectDataProtoBuilder(null);
      case 5:
        return zzg;
      default:
        return null;
    }
  }

  public final void zzh(String value) {
    Objects.requireNonNull(value);
    this.zzd = value;
  }

  public final void zzi(Iterable values) {
    zzbsc list = this.zze;
    if (!list.zza()) {
      this.zze = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zze);
  }

  public final void zzj(boolean value) {
    // Set bit field "0" to "true"
    this.zzb |= 1;
    this.zzf = value;
  }
}

package com.google.android.gms.internal.home;

import java.util.List;
import java.util.Objects;

public final class TraitCleanupNotificationProto extends zzbrq implements zzbsw {

  private static final TraitCleanupNotificationProto zze;

  static {
    zzbrq.zzas(TraitCleanupNotificationProto.class, (zze = new TraitCleanupNotificationProto()));
  }

  private TraitCleanupNotificationProto() {
    zzb = "";
    zzd = zzbrq.zzaz();
  }

  public static TraitCleanupNotificationProtoBuilder zzc() {
    return (TraitCleanupNotificationProtoBuilder) zze.zzam();
  }

  public static TraitCleanupNotificationProto zzd() {
    return zze;
  }

  public static TraitCleanupNotificationProto zzh() {
    return zze;
  }

  public final String zza() {
    return zzb;
  }

  public final List zzb() {
    return zzd;
  }

  private String zzb;

  private zzbsc zzd;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        // 1 object id, 2 expected trait ids; field numbers chosen here.
        return zzbrq.zzat(zze, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[]{"zzb", "zzd"});
      case 3:
        return new TraitCleanupNotificationProto();
      case 4:
        return new TraitCleanupNotificationProtoBuilder(null);
      case 5:
        return zze;
      default:
        return null;
    }
  }

  public final void zzf(String value) {
    Objects.requireNonNull(value);
    this.zzb = value;
  }

  public final void zzg(Iterable values) {
    zzbsc list = this.zzd;
    if (!list.zza()) {
      this.zzd = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzd);
  }
}

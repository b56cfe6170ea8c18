/*
 * Request message with a list (zzb), a flag (zzd), a map (zze) and a string (zzf), filled by
 * SyncNodesRequestProtoBuilder through zzg, zzh, zzi and zzj. Before its first write, the list or
 * map is swapped for a new one if its own check fails.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SyncNodesRequestProto extends zzbrq implements zzbsw {

  private static final SyncNodesRequestProto zzg;

  static {
    zzbrq.zzas(SyncNodesRequestProto.class, (zzg = new SyncNodesRequestProto()));
  }

  private SyncNodesRequestProto() {
    zze = zzbsq.zza();
    zzb = zzbrq.zzaz();
    zzf = "";
  }

  public static SyncNodesRequestProtoBuilder zzf() {
    return (SyncNodesRequestProtoBuilder) zzg.zzam();
  }

  public static SyncNodesRequestProto zzk() {
    return zzg;
  }

  public final List zza() {
    return zzb;
  }

  public final boolean zzb() {
    return zzd;
  }

  public final Map zzc() {
    return Collections.unmodifiableMap(zze);
  }

  public final String zzd() {
    return zzf;
  }

  private boolean zzd;

  private zzbsq zze;

  private zzbsc zzb;

  private String zzf;

  @Override
  public final Object zze(int method, Object obj, Object obj2) {
    switch (method - 1) {
      case 2:
        // The schema objects name TraitSubscriberNotificationProto as an element type. The zzbsp
        // entry pairs a UINT64 key type (default 0) with a MESSAGE value type whose default is
        // NodeMetadataProto.zzc().
        return zzbrq.zzat(zzg, "",
                new Object[]{"", TraitSubscriberNotificationProto.class, "", "", zzbsp.zza(zzbug.UINT64, 0L, zzbug.MESSAGE, NodeMetadataProto.zzc()), ""});
      case 3:
        return new SyncNodesRequestProto();
      case 4:
        return new SyncNodesRequestProtoBuilder(null);
      case 5:
        return zzg;
      default:
        return null;
    }
  }

  /**
   * When list.zza() is false, the list is first replaced by zzbrq.zzaA(list), so zzbps.zzae adds
   * the values to whichever list is then held.
   */
  public final void zzg(Iterable values) {
    zzbsc list = this.zzb;
    if (!list.zza()) {
      this.zzb = zzbrq.zzaA(list);
    }
    zzbps.zzae(values, this.zzb);
  }

  public final void zzh(boolean value) {
    this.zzd = value;
  }

  /**
   * Returns the map for writing, first replacing it with zze.zzc() when zze.zze() is false. The
   * getter zzc() instead wraps it read-only with Collections.unmodifiableMap.
   */
  public final Map zzi() {
    if (!zze.zze()) {
      this.zze = zze.zzc();
    }
    return this.zze;
  }

  public final void zzj(String value) {
    // A null value throws NullPointerException, so null is rejected before the field changes.
    Objects.requireNonNull(value);
    this.zzf = value;
  }
}

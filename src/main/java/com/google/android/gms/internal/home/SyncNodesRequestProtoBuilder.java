/*
 * Fluent builder for SyncNodesRequestProto. Each setter calls zzB(), forwards to the matching
 * setter on the message held in this.zza, and returns this for chaining.
 */
package com.google.android.gms.internal.home;

import java.util.Map;

public final class SyncNodesRequestProtoBuilder extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private SyncNodesRequestProtoBuilder() {
    super(null);
    throw null;
  }

  public final SyncNodesRequestProtoBuilder zza(Iterable value) {
    zzB();
    ((SyncNodesRequestProto) this.zza).zzg(value);
    return this;
  }

  public final SyncNodesRequestProtoBuilder zzb(boolean value) {
    zzB();
    ((SyncNodesRequestProto) this.zza).zzh(value);
    return this;
  }

  public final SyncNodesRequestProtoBuilder zzc(Map value) {
    // Merges into the existing map, so a key already present is overwritten and other keys are
    // kept.
    zzB();
    ((SyncNodesRequestProto) this.zza).zzi().putAll(value);
    return this;
  }

  public final SyncNodesRequestProtoBuilder zzd(String value) {
    zzB();
    ((SyncNodesRequestProto) this.zza).zzj(value);
    return this;
  }

  /**
   * The array argument is ignored, and the builder starts from the default message that zzk()
   * returns.
   */
  public SyncNodesRequestProtoBuilder(byte[] unused) {
    super(SyncNodesRequestProto.zzk());
  }
}

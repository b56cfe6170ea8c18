/*
 * Fluent builder for SyncNodesResponseProto. zza appends to the first list and zzb to the second,
 * each after calling zzB().
 */
package com.google.android.gms.internal.home;

public final class SyncNodesResponseProtoBuilder extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private SyncNodesResponseProtoBuilder() {
    super(null);
    throw null;
  }

  public final SyncNodesResponseProtoBuilder zza(Iterable values) {
    zzB();
    ((SyncNodesResponseProto) this.zza).zzd(values);
    return this;
  }

  public final SyncNodesResponseProtoBuilder zzb(Iterable values) {
    zzB();
    ((SyncNodesResponseProto) this.zza).zzf(values);
    return this;
  }

  /**
   * Seeded with the default message from zzg(); the array is unused.
   */
  public SyncNodesResponseProtoBuilder(byte[] unused) {
    super(SyncNodesResponseProto.zzg());
  }
}

/*
 * Builder for TraitCleanupNotificationProto. zza sets the string and zzc appends to the list, each
 * after zzB(); zzb reads the list back.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class TraitCleanupNotificationProtoBuilder extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private TraitCleanupNotificationProtoBuilder() {
    super(null);
    throw null;
  }

  public final TraitCleanupNotificationProtoBuilder zza(String value) {
    zzB();
    ((TraitCleanupNotificationProto) this.zza).zzf(value);
    return this;
  }

  public final List zzb() {
    // Returns a read-only view, so the list can only be changed through zzc.
    return Collections.unmodifiableList(((TraitCleanupNotificationProto) this.zza).zzb());
  }

  public final TraitCleanupNotificationProtoBuilder zzc(Iterable values) {
    zzB();
    ((TraitCleanupNotificationProto) this.zza).zzg(values);
    return this;
  }

  public TraitCleanupNotificationProtoBuilder(byte[] unused) {
    // Seeded with the default message from zzh(); the array is ignored.
    super(TraitCleanupNotificationProto.zzh());
  }
}

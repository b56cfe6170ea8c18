/*
 * Builder for ObjectCleanupNotificationProto. zzb and zzd call zzB, then feed values into the
 * message's first or second list through zzf or zzg. zza and zzc wrap whichever list the message
 * holds at call time in an unmodifiable view. A later zzb or zzd may swap that list, so take a
 * fresh view after either call.
 */
package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class ObjectCleanupNotificationProtoBuilder extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private ObjectCleanupNotificationProtoBuilder() {
    super(null);
    throw null;
  }

  public final List zza() {
    return Collections.unmodifiableList(((ObjectCleanupNotificationProto) this.zza).zza());
  }

  public final ObjectCleanupNotificationProtoBuilder zzb(Iterable values) {
    zzB();
    ((ObjectCleanupNotificationProto) this.zza).zzf(values);
    return this;
  }

  public final List zzc() {
    return Collections.unmodifiableList(((ObjectCleanupNotificationProto) this.zza).zzb());
  }

  public final ObjectCleanupNotificationProtoBuilder zzd(Iterable values) {
    zzB();
    ((ObjectCleanupNotificationProto) this.zza).zzg(values);
    return this;
  }

  public ObjectCleanupNotificationProtoBuilder(byte[] unused) {
    super(ObjectCleanupNotificationProto.zzh());
  }
}

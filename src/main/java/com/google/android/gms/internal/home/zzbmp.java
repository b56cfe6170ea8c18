package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class zzbmp extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmp() {
    super(null);
    throw null;
  }

  public final List zza() {
    return Collections.unmodifiableList(((zzbmq) this.zza).zza());
  }

  public final zzbmp zzb(Iterable values) {
    zzB();
    ((zzbmq) this.zza).zzf(values);
    return this;
  }

  public final List zzc() {
    return Collections.unmodifiableList(((zzbmq) this.zza).zzb());
  }

  public final zzbmp zzd(Iterable values) {
    zzB();
    ((zzbmq) this.zza).zzg(values);
    return this;
  }

  public zzbmp(byte[] unused) {
    super(zzbmq.zzh());
  }
}

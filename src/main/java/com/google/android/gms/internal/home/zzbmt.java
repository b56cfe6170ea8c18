package com.google.android.gms.internal.home;

import java.util.Collections;
import java.util.List;

public final class zzbmt extends zzbrk implements zzbsw {

  // Never called; builders are created through the byte[] constructor.
  private zzbmt() {
    super(null);
    throw null;
  }

  public final zzbmt zza(String value) {
    zzB();
    ((zzbmu) this.zza).zzf(value);
    return this;
  }

  public final List zzb() {
    return Collections.unmodifiableList(((zzbmu) this.zza).zzb());
  }

  public final zzbmt zzc(Iterable values) {
    zzB();
    ((zzbmu) this.zza).zzg(values);
    return this;
  }

  public zzbmt(byte[] unused) {
    super(zzbmu.zzh());
  }
}

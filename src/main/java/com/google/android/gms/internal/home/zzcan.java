/*
 * Builder tied to zzcao's default instance; only the byte-array constructor completes, and it
 * ignores its argument.
 */
package com.google.android.gms.internal.home;

public final class zzcan
  extends zzbrk
  implements zzbsw
{
  private zzcan() {
    super(null);
    throw null;
  }
  
  public zzcan(byte[] unused) {
    super(zzcao.zzg());
  }
}

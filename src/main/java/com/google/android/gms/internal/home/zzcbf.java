/*
 * Builder for zzcbg, seeded with zzcbg's shared default; the byte[] is ignored.
 */
package com.google.android.gms.internal.home;

public final class zzcbf extends zzbrk implements zzbsw {
	private zzcbf() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcbf(byte[] unused) {
		super(zzcbg.zzc());
	}
}

/*
 * Builder for zzcau, seeded with zzcau's shared default; the byte[] is ignored.
 */
package com.google.android.gms.internal.home;

public final class zzcat extends zzbrk implements zzbsw {
	private zzcat() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcat(byte[] unused) {
		super(zzcau.zzi());
	}
}

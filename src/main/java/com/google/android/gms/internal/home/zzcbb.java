/*
 * Builder for zzcbc, seeded with zzcbc's shared default; the byte[] is ignored.
 */
package com.google.android.gms.internal.home;

public final class zzcbb extends zzbrk implements zzbsw {
	private zzcbb() {
		super(null);
		if (true) {
			throw null;
		}
	}

	public zzcbb(byte[] unused) {
		super(zzcbc.zzc());
	}
}

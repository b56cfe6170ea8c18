package com.google.android.gms.internal.home;

import com.google.home.matter.serialization.codec.proto.CodedInputStream;

import kotlin.jvm.functions.Function0;

/**
 * Deferred boolean read: each invoke passes the stored stream to zzot.zzl and boxes the result.
 * The stream is held by reference.
 */
final class zznb implements Function0 {
    private final CodedInputStream zza;

    public zznb(CodedInputStream codedInputStream) {
        this.zza = codedInputStream;
    }

    @Override
    public final Object invoke() {
        return new Boolean(zzot.zzl(this.zza));
    }
}

/*
 * Builder for SendCommandsResponseProto. zza wraps one CommandResponseProto in a one-element list
 * and zzb takes many; both call zzB(), pass the values to the message's zzf and return the builder
 * for chaining.
 */
package com.google.android.gms.internal.home;

public final class SendCommandsResponseProtoBuilder extends zzbrk<SendCommandsResponseProto, SendCommandsResponseProtoBuilder> implements zzbsw {
    SendCommandsResponseProtoBuilder() {
        super(SendCommandsResponseProto.zzg());
    }

    public final SendCommandsResponseProtoBuilder zza(CommandResponseProto value) {
        zzB();
        zza.zzf(java.util.Collections.singletonList(value));
        return this;
    }

    public final SendCommandsResponseProtoBuilder zzb(Iterable values) {
        zzB();
        zza.zzf(values);
        return this;
    }
}

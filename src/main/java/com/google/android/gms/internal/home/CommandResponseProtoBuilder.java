/*
 * Builds a CommandResponseProto starting from the default instance that CommandResponseProto.zzf()
 * gives. Each setter calls zzB, then passes its value to one setter of the message zza and returns
 * this builder, so calls can be chained.
 */
package com.google.android.gms.internal.home;

public final class CommandResponseProtoBuilder extends zzbrk<CommandResponseProto, CommandResponseProtoBuilder> implements zzbsw {
    CommandResponseProtoBuilder() {
        super(CommandResponseProto.zzf());
    }

    public final CommandResponseProtoBuilder zza(String value) {
        zzB();
        zza.zzh(value);
        return this;
    }

    public final CommandResponseProtoBuilder zzb(zzbpy value) {
        zzB();
        zza.zzi(value);
        return this;
    }

    public final CommandResponseProtoBuilder zzc(zzbvy value) {
        zzB();
        zza.zzj(value);
        return this;
    }
}

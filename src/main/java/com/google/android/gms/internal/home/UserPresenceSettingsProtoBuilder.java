/*
 * Builder for UserPresenceSettingsProto that starts from its default instance. zza calls zzB(),
 * then sets the proto's boolean field zzd.
 */
package com.google.android.gms.internal.home;

public final class UserPresenceSettingsProtoBuilder extends zzbrk<UserPresenceSettingsProto, UserPresenceSettingsProtoBuilder> implements zzbsw {
    UserPresenceSettingsProtoBuilder() {
        super(UserPresenceSettingsProto.getDefaultInstance());
    }

    public final UserPresenceSettingsProtoBuilder zza(boolean value) {
        zzB();
        zza.zzd = value;
        return this;
    }
}

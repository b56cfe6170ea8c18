package com.google.android.gms.internal.home;

// Which internet access a Thread network gives its devices. The numbers follow the order of the names.
public enum InternetAccessOptionProto implements zzbru {
    INTERNET_ACCESS_OPTION_UNSPECIFIED(0),
    INTERNET_ACCESS_OPTION_NONE(1),
    INTERNET_ACCESS_OPTION_ALL(2),
    INTERNET_ACCESS_OPTION_NAT64_ONLY(3),
    INTERNET_ACCESS_OPTION_DHCPV6_PD_ONLY(4),
    UNRECOGNIZED(-1);

    private final int zzb;

    InternetAccessOptionProto(int number) {
        zzb = number;
    }

    @Override
    public final int getNumber() {
        return zzb;
    }

    // The value with [number], or null for a number this client does not know.
    public static InternetAccessOptionProto zza(int number) {
        for (InternetAccessOptionProto value : values()) {
            if (value.zzb == number && value != UNRECOGNIZED) {
                return value;
            }
        }
        return null;
    }
}

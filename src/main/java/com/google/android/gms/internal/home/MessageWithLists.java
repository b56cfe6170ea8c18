/*
 * Declares two list fields and a title string, with zzayn.class named in the zzat descriptor
 * array, and exposes only its default instance. zze returns a zzawy when asked for a builder.
 */
package com.google.android.gms.internal.home;

public final class MessageWithLists extends zzbrq implements zzbsw {
    private static final MessageWithLists defaultInstance = new MessageWithLists();
    /**
     * Both lists start as whatever zzbrq.zzaz() returns, as the entries lists elsewhere do.
     */
    private zzbsc items = zzbrq.zzaz();
    private zzbsc tags = zzbrq.zzaz();
    private String title = "";

    static {
        zzbrq.zzas(MessageWithLists.class, defaultInstance);
    }

    private MessageWithLists() {
    }

    public static MessageWithLists getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object zze(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 2:
                MessageWithLists messageWithLists = defaultInstance;
                return zzbrq.zzat(messageWithLists, "", new Object[]{"", zzayn.class, "", ""});
            case 3:
                return new MessageWithLists();
            case 4:
                return new zzawy(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}

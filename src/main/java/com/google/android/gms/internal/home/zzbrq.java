/*
 * Links the home messages to protobuf-javalite. Each message class registers its default instance
 * through zzas from its static block, which fills both the local map and the runtime's registry.
 * zzaq later looks a class up in that map to build a parser, first forcing the class to initialize
 * so that its registration has run. Message info, new instances and builders all come from each
 * class's zze, reached through dynamicMethod.
 */
package com.google.android.gms.internal.home;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

// Generated-message base, joined to protobuf-javalite's GeneratedMessageLite. zze(i, ...) takes
// 1 + the MethodToInvoke ordinal: 3 message info, 4 new instance, 5 new builder, 6 default instance.
public abstract class zzbrq<M extends zzbrq<M, B>, B extends zzbrk<M, B>> extends zzbps<M, B> implements zzbsw {
    protected abstract Object zze(int i, Object arg, Object extra);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object extra) {
        Object result = zze(method.ordinal() + 1, arg, extra);
        // Messages return null for cases they do not handle. For memoized initialization, null is
        // turned into 1, which the runtime reads as initialized.
        if (result == null && method == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
            return (byte) 1;
        }
        // When a message returns null for the parser case, it gets a parser built on its default
        // instance.
        if (result == null && method == MethodToInvoke.GET_PARSER) {
            return new DefaultInstanceBasedParser<M>(getDefaultInstanceForType());
        }
        return result;
    }

    public final B zzam() {
        return createBuilder();
    }

    /**
     * Default instances keyed by message class; zzas fills this map and zzaq reads it.
     */
    private static final java.util.Map<Class, zzbrq> zza = new java.util.concurrent.ConcurrentHashMap<>();

    public static void zzas(Class cls, zzbrq instance) {
        zza.put(cls, instance);
        registerDefaultInstance(cls, instance);
    }

    public static Object zzat(MessageLite defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    public static zzbsc zzaz() {
        return ModifiableArrayList.zza;
    }

    /**
     * Sets the capacity of the copy: an empty list gets 10, and a list of 4 gets 8.
     */
    public static zzbsc zzaA(zzbsc list) {
        return (zzbsc) list.mutableCopyWithCapacity(list.isEmpty() ? 10 : list.size() * 2);
    }

    public static zzbry zzaw() {
        return ModifiableArrayList.zzb;
    }

    public static zzbry zzax(zzbry list) {
        return list.mutableCopyWithCapacity(list.isEmpty() ? 10 : list.size() * 2);
    }

    /**
     * Parses with the parser found for the default instance's own class.
     */
    public static zzbrq zzaD(zzbrq defaultInstance, byte[] bytes) throws zzbsi {
        return zzaq(defaultInstance.getClass()).zzb(bytes);
    }

    public static Object zzau(MessageLite containing, Object defaultValue, MessageLite messageDefault, com.google.protobuf.Internal.EnumLiteMap enumMap, int number, zzbug type, Class singularType) {
        return newSingularGeneratedExtension(containing, defaultValue, messageDefault, enumMap, number, type.zza(), singularType);
    }

    /**
     * Loading the class with initialize set to true runs its static block, which calls zzas.
     * Without this, zza.get could return null for a class that has not been used yet.
     */
    public static zza zzaq(Class cls) {
        try {
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return new zza(zza.get(cls));
    }

    // Parses bytes into the message whose default instance it holds; bad bytes give zzbsi.
    public static final class zza {
        private final GeneratedMessageLite zza;

        zza(GeneratedMessageLite defaultInstance) {
            this.zza = defaultInstance;
        }

        public zzbrq zzb(byte[] bytes) throws zzbsi {
            return parseFrom(bytes);
        }

        public zzbrq zzc(ByteString bytes) throws zzbsi {
            return zzb(bytes.toByteArray());
        }

        /**
         * Parse errors from the runtime are rethrown wrapped in ParseException2.
         */
        public zzbrq parseFrom(byte[] bytes) throws ParseException2 {
            try {
                return (zzbrq) GeneratedMessageLite.parseFrom(zza, bytes);
            } catch (InvalidProtocolBufferException e) {
                throw new ParseException2(e);
            }
        }
    }
}

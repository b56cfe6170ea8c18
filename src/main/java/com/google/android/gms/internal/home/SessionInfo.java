/*
 * Holds a session id and a token, both starting as empty strings, behind plain getters. The shared
 * default instance is created and registered when the class loads. dispatch returns it, new
 * SessionInfo objects and SessionInfoBuilder objects seeded from it.
 */
package com.google.android.gms.internal.home;

public final class SessionInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final SessionInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private String sessionId_ = "";
    private String token_ = "";

    private SessionInfo() {
    }

    static {
        SessionInfo sessionInfo = new SessionInfo();
        DEFAULT_INSTANCE = sessionInfo;
        GeneratedMessage.registerDefaultInstance(SessionInfo.class, sessionInfo);
    }

    public static SessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static SessionInfo getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final String getToken() {
        return this.token_;
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionInfo();
            case 4:
                // Passing null picks the one-argument constructor, which starts the builder from
                // SessionInfo's default instance.
                return new SessionInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }
}

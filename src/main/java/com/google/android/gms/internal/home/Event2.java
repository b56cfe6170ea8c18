/*
 * Holds an id, a source and one text slot, event_, whose meaning depends on eventCase_. Three
 * getters each read event_ only for their own case and otherwise return the empty string, so at
 * most one of them returns stored text. The default instance is created and registered at class
 * load. dispatch hands it out along with new Event2 objects and EventBuilderImpl objects seeded
 * from it.
 */
package com.google.android.gms.internal.home;

public final class Event2 extends GeneratedMessage implements MessageOrBuilder {
    private static final Event2 DEFAULT_INSTANCE;
    /**
     * 0 means unset; 3, 4 and 5 select which of the three text getters exposes event_.
     */
    private int eventCase_ = 0;
    private Object event_;
    private String id_ = "";
    private String source_ = "";

    private Event2() {
    }

    static {
        Event2 event = new Event2();
        DEFAULT_INSTANCE = event;
        GeneratedMessage.registerDefaultInstance(Event2.class, event);
    }

    public static Event2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Event2 getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getFirstText() {
        if (this.eventCase_ == 3) {
            return (String) this.event_;
        }
        return "";
    }

    public final String getSecondText() {
        if (this.eventCase_ == 4) {
            return (String) this.event_;
        }
        return "";
    }

    public final String getThirdText() {
        if (this.eventCase_ == 5) {
            return (String) this.event_;
        }
        return "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1, Object arg2) {
        // 2: message info, 3: new message, 4: new builder, 5: default instance
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Event2();
            case 4:
                return new EventBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 7:
                return null;
            default:
                return null;
        }
    }

    public final int getEventCaseNumber() {
        // Renumbers the case: 3, 4 and 5 become 1, 2 and 3, an unset case becomes 4, and anything
        // else becomes 0. For example, eventCase_ 4 gives 2, which matches getSecondText.
        switch (this.eventCase_) {
            case 0:
                return 4;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            default:
                return 0;
        }
    }
}

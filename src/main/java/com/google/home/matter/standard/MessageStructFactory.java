/*
 * A singleton factory that returns a new MessageStruct on each invoke, constructed with eight
 * nulls and the fixed int 127.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class MessageStructFactory implements Function0 {
    /**
     * The sole instance, since the private constructor blocks any others.
     */
    static final MessageStructFactory instance = new MessageStructFactory();
    private MessageStructFactory() {}

    @Override
    public final Object invoke() {
        // value unused
        int marker = MessagesTrait.Attributes.Adapter.marker;
        return new MessagesTrait.MessageStruct(null, null, null, null, null, null, null, 127, null);
    }
}

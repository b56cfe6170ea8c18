/*
 * A singleton factory that produces a new MessageResponseOptionStruct per call, passing nulls and
 * the int 3.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class MessageResponseOptionStructFactory implements Function0 {
    /**
     * A single shared instance, since the constructor is private.
     */
    static final MessageResponseOptionStructFactory instance = new MessageResponseOptionStructFactory();
    private MessageResponseOptionStructFactory() {}

    @Override
    public final Object invoke() {
        return new MessagesTrait.MessageResponseOptionStruct(null, null, 3, null);
    }
}

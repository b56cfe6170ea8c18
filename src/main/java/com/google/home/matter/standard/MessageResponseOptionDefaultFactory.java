/*
 * A singleton no-argument factory that returns a fresh MessageResponseOptionStruct on each invoke,
 * built with null fields and the fixed int argument 3.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class MessageResponseOptionDefaultFactory implements Function0 {
    /**
     * This is the only instance, since the constructor is private.
     */
    static final MessageResponseOptionDefaultFactory instance = new MessageResponseOptionDefaultFactory();

    private MessageResponseOptionDefaultFactory() {}

    @Override
    public final Object invoke() {
        return new MessagesTrait.MessageResponseOptionStruct(null, null, 3, null);
    }
}

package com.google.home.matter.standard

/**
 * One shared no-op object serves every call that needs this initializer.
 */
internal object StopActionOptionalArgsInitializer :
    (ActionsTrait.StopActionCommand.OptionalArgs) -> Unit {
    // Leaves all optional arguments at their defaults.
    override fun invoke(target: ActionsTrait.StopActionCommand.OptionalArgs) {}
}

package com.google.home.automation

/** What an [Action] does: a [Command], an [Update] or an [UnknownCommand]. */
public sealed interface ActionBehavior

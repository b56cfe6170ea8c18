package com.google.home.automation

/** Marks the value of an expression as an entity of the home whose type is [T]. */
public interface TypedEntity<T>

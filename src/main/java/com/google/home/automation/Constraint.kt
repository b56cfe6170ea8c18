package com.google.home.automation

/** A rule that the values of a field must follow, e.g. a range or a set of enum values. */
public interface Constraint

package com.google.home.automation

/** The one [com.google.home.google.LocalizedText], under the name this package's users import. */
public typealias LocalizedText = com.google.home.google.LocalizedText

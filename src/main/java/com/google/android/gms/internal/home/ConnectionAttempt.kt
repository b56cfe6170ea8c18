package com.google.android.gms.internal.home

/** One attempt of the home client to connect to the platform. */
class ConnectionAttempt

/** Told when the home client's connection attempt succeeded. */
interface ConnectionSuccessListener

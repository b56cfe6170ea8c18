/*
 * A class with only a private constructor, so outside code cannot instantiate it.
 */
package com.google.android.gms.home.internal

class PrivateConstructorHolder private constructor()

/*
 * An empty abstract class that declares no fields, methods or constructors.
 */
package it.gemini.ponte;

public abstract class EmptyBaseOne
{
}

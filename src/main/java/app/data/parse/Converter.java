/*
 * Empty abstract base class, generic in the type it converts.
 */
package app.data.parse;

public abstract class Converter<T> {
}

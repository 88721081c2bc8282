/*
 * Declares an empty abstract base type with no members.
 */
package app.tracking;

public abstract class PlaceholderBase {}

/*
 * Single-method contract that turns a prefix, a name and a code into a string.
 */
package app.notification;

public interface Transformer {
    String transform(String prefix, String name, String code);
}

/*
 * Extends b_2 with four more boolean flags and redeclares isSuspend.
 */
package tb;

public interface e_2 extends b_2, za.c {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}

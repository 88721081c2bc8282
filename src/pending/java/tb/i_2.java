/*
 * Extends b_2 with isConst and isLateinit flags and a nested a_2 that extends e_2.
 */
package tb;

public interface i_2 extends b_2 {

    public interface a_2 extends e_2 {
    }

    boolean isConst();

    boolean isLateinit();
}

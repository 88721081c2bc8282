/*
 * Extends i_2 with a two-argument method e and a getter of its nested a_2 type.
 */
package tb;

import mb.p_2;

public interface l_2 extends i_2, p_2 {

    public interface a_2 extends i_2.a_2, p_2 {
    }

    Object e(Object first, Object second);

    l_2.a_2 getGetter();
}

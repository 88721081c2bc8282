/*
 * Combines k_2 and i_2 and adds getSetter, whose nested a_2 type also extends mb.p_2.
 */
package tb;

import mb.p_2;

public interface h_2 extends k_2, i_2 {

    public interface a_2 extends f_2, p_2 {
    }

    h_2.a_2 getSetter();
}

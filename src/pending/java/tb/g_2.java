/*
 * Combines j_2 and i_2 and adds getSetter, which returns the nested a_2 type.
 */
package tb;

public interface g_2 extends j_2, i_2 {

    public interface a_2 extends f_2, mb.l_2 {
    }

    g_2.a_2 getSetter();
}

/*
 * Extends i_2 with a no-argument get, getDelegate and a getter of its nested a_2 type.
 */
package tb;

public interface j_2 extends i_2, mb.a_2 {

    public interface a_2 extends i_2.a_2, mb.a_2 {
    }

    Object get();

    Object getDelegate();

    j_2.a_2 getGetter();
}

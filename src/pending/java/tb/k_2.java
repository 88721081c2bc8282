/*
 * Extends i_2 with get and getDelegate, each taking a receiver object, plus getGetter.
 */
package tb;

public interface k_2 extends i_2, mb.l_2 {

    public interface a_2 extends i_2.a_2, mb.l_2 {
    }

    Object get(Object receiver);

    Object getDelegate(Object receiver);

    k_2.a_2 getGetter();
}

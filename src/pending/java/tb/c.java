/*
 * Extends d_2 and a_2 and adds a single String-returning method, a().
 */
package tb;

public interface c extends d_2, a_2 {
    String a();
}

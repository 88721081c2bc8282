/*
 * Declares a callable contract: it can be invoked with positional or map arguments, and it exposes
 * its parameters, type parameters, return type, visibility and modifier flags.
 */
package tb;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    m_2 getReturnType();

    List getTypeParameters();

    n_2 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}

package components;

import n9.b_2;

/**
 * Declares no members of its own; its whole contract is inherited from b_2.
 */
public interface AppComponent extends b_2 {

    public interface AppSubComponent extends b_2.a_2 {


    }
}

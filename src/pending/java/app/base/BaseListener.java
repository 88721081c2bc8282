package app.base;

import n9.b_2;

/**
 * Declares no members of its own; implementers take on only the inherited contracts.
 */
public interface BaseListener extends b_2 {

    /**
     * Adds nothing to the inherited callback contract.
     */
    interface Callback extends b_2.a_2 {
    }
}

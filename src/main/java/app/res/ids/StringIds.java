/*
 * Holds one integer constant used as a string resource identifier.
 */
package app.res.ids;

public abstract class StringIds
{
    public static final int STRING_RES_ID = 2131296747;
}

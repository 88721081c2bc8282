/*
 * Re-exports the list view id from the app's R class under listId.
 */
package app.res.ids2;

import ru.ollis.R;

public abstract class IdValues {
  
  public static final int listId = R.id.list;
}

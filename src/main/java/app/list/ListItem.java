/*
 * Base for list entries that carry a fixed integer id, with subclasses defining when two entries
 * are the same item.
 */
package app.list;

public abstract class ListItem {
  private final int id;

  public ListItem(int id) {
    this.id = id;
  }

  public final int getId() {
    return id;
  }

  public abstract boolean areItemsTheSame(ListItem other);
}

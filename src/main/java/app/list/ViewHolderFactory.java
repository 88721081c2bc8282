/*
 * Single-method contract for building a PageViewHolder inside a given parent ViewGroup.
 */
package app.list;

import android.view.ViewGroup;

public interface ViewHolderFactory {

  PageViewHolder createViewHolder(ViewGroup parent);
}

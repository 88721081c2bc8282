package list

/**
 * What a page row is given to report its clicks to; a row casts it to the listener type it
 * knows (ItemBinder, PageListAdapter.SelectionListener).
 */
interface HashProvider

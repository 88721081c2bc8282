/*
 * Feeds the navigation drawer's ListView from a list of NavMenuItem, choosing one of six layouts
 * by each item's ListItemType. getView reuses the ItemViewHolder kept in a recycled view's tag, or
 * makes one through createViewHolder, which subclasses may override. It then binds the item. View
 * types are the enum ordinals, so the ListView hands recycled views back only to rows of the same
 * type, and the reused holder matches its layout.
 */
package menu.nav

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.ollis.R

open class NavMenuAdapter(
        var items: List<NavMenuItem>
) : BaseAdapter() {

    var selectedPosition = 0

    /**
     * The drawer list's bottom system inset, which the list pads itself by.
     */
    var bottomInset = 0

    protected open fun createViewHolder(type: ListItemType, parent: ViewGroup?) = ItemViewHolder(
            when (type) {
                ListItemType.USER -> LayoutInflater.from(parent?.context).inflate(R.layout.nav_menu_user, null)
                ListItemType.LOGIN -> LayoutInflater.from(parent?.context).inflate(R.layout.nav_menu_enter, null)
                ListItemType.ITEM -> LayoutInflater.from(parent?.context).inflate(R.layout.nav_menu_item, null)
                ListItemType.REGION -> LayoutInflater.from(parent?.context).inflate(R.layout.nav_menu_region, null)
                ListItemType.DELIMITER -> LayoutInflater.from(parent?.context).inflate(R.layout.nav_menu_delimiter, null)
                ListItemType.HEADER -> LayoutInflater.from(parent?.context).inflate(R.layout.nav_menu_header, null)
                else -> throw IllegalStateException()
            }
    )

    override fun getCount() = items.size
    override fun getItem(position: Int): Any = items[position]
    /**
     * Ids come from the data-class hashCode, so items with equal fields share an id.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()
    override fun getItemViewType(position: Int) = items[position].type.ordinal
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items[position]
        // A holder is reused only when the recycled view carries one in its tag. Setting the tag
        // below is what lets the next call find it.
        val vh = if(convertView?.tag is ItemViewHolder) convertView.tag as ItemViewHolder else null
        (vh ?: createViewHolder(item.type, parent)).let {
            it.bind(item)
            it.view.tag = it
            return it.view
        }
    }

    override fun getViewTypeCount() = ListItemType.values().size

    /**
     * Only DELIMITER rows are disabled, so they can't be clicked. HEADER is forced enabled, and
     * other types keep the BaseAdapter default.
     */
    override fun isEnabled(position: Int): Boolean =
            when(items[position].type) {
                ListItemType.DELIMITER -> false
                ListItemType.HEADER -> true
                else -> super.isEnabled(position)
            }

    open class ItemViewHolder(val view: View) {
        /**
         * The cast lets this work with layouts that have no icon or title view: the field is left
         * null and bind skips it.
         */
        private val icon: ImageView? = view.findViewById<View>(R.id.nav_menu_icon) as? ImageView
        private val title: TextView? = view.findViewById<View>(R.id.nav_menu_title) as? TextView
        open fun bind(item: NavMenuItem) {
            icon?.setImageDrawable(item.drawable)
            title?.text = item.title
            // A non-clickable icon leaves the touch to the list row.
            icon?.isClickable = false
        }
    }
}

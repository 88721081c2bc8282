/*
 * Shows ExpandableItem entries as collapsible cards in a RecyclerView. A full bind copies the
 * item's texts into the holder's views and sets link visibility and selected state from the
 * expanded flag. Tapping the container sends an ExpandPayload through notifyItemChanged. The
 * partial bind then stores the new flag on the item, shows or hides the link row and cross-fades
 * the icon into its new state. Each holder looks up its views once and forwards footer link taps
 * to the listener given to the adapter.
 */
package app.delivery.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.R
import app.phone.LinkClickMovementMethod
import app.ui2.setHtmlText

class BannerAdapter(
    private val items: List<ExpandableItem>,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * The item's flag is not changed here. It changes only when RecyclerView delivers the payload
     * to bindItemWithPayloads, so the toggle depends on that partial bind running.
     */
    private fun toggleExpanded(
        item: ExpandableItem,
        adapter: BannerAdapter,
        position: Int,
        view: View
    ) {
        val expanded = !item.isExpanded()
        adapter.notifyItemChanged(position, (ExpandPayload(expanded)))
    }

    private fun bindItem(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        holder.setIsRecyclable(false)

        holder.getSubtitleView().text = item.getHeader()
        holder.getTitleView().text = item.getTitle()
        holder.getBadgeView().text = item.getLabel()
        val footer = item.getFooter()
        // A footer containing "href=http" is rendered as HTML so its link is tappable. Any other
        // footer is shown as plain text.
        if (footer.contains("href=http")) holder.getLinkView().setHtmlText(
            footer
        ) else holder.getLinkView().text = footer
        holder.getDescriptionView().text = item.getDescription()
        // The link row appears only when the item is expanded and its footer is non-empty.
        holder.getLinkView().visibility =
            if (item.getFooter().isEmpty() || !item.isExpanded()) View.GONE else View.VISIBLE
        holder.getIconView().isSelected = item.isExpanded()
        holder.itemView.isSelected = item.isExpanded()
        // Every full bind replaces the listener with one tied to this item and to the position at
        // bind time.
        holder.getContainerView().setOnClickListener { toggleExpanded(item, this, position, it) }
    }

    private fun bindItemWithPayloads(
        holder: BannerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the first payload is inspected. An empty list, or a first payload of another type,
        // falls back to a full rebind.
        if (payloads.isEmpty() || payloads[0] !is ExpandPayload) {
            bindItem(holder, position)
        } else {
            val item = items[position]
            // Writing the new state to the item keeps later full binds in step with what the
            // animation shows.
            item.setExpanded((payloads.get(0) as ExpandPayload).getExpanded())

            holder.getLinkView().visibility =
                if (!item.isExpanded() || item.getFooter().length <= 0) View.GONE else View.VISIBLE
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 200

            // Fade the icon out, switch its state, then fade it back in
            val fadeOut = AlphaAnimation(1f, 0f)
            fadeOut.duration = 200
            // The icon and row selected states switch only when the 200 ms fade-out ends. The icon
            // then fades back in over another 200 ms, so a toggle takes about 400 ms.
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    holder.getIconView().isSelected = item.isExpanded()
                    holder.getIconView().clearAnimation()
                    holder.getIconView().startAnimation(fadeIn)
                    holder.itemView.isSelected = item.isExpanded()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })

            holder.getIconView().startAnimation(fadeOut)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_expandable, parent, false)
        return BannerViewHolder(view, clickListener)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        bindItemWithPayloads(holder, position, payloads)
    }

    /**
     * Caches the card's child views so binds avoid repeated lookups.
     */
    class BannerViewHolder(itemView: View, listener: View.OnClickListener) :
        RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView
        private val subtitleView: TextView
        private val badgeView: TextView
        private val descriptionView: TextView
        private val linkView: TextView
        private val iconView: ImageView
        private val containerView: View

        fun getLinkView(): TextView {
            return this.linkView
        }

        fun getTitleView(): TextView {
            return this.titleView
        }

        fun getContainerView(): View {
            return this.containerView
        }

        fun getDescriptionView(): TextView {
            return this.descriptionView
        }

        fun getIconView(): ImageView {
            return this.iconView
        }

        fun getBadgeView(): TextView {
            return this.badgeView
        }

        fun getSubtitleView(): TextView {
            return this.subtitleView
        }

        init {
            this.titleView = itemView.findViewById(R.id.title)
            this.subtitleView = itemView.findViewById(R.id.subtitle)
            this.badgeView = itemView.findViewById(R.id.badge)
            this.descriptionView = itemView.findViewById(R.id.description)
            this.linkView = itemView.findViewById(R.id.link)
            this.iconView = itemView.findViewById(R.id.icon)
            this.containerView = itemView.findViewById(R.id.container)
            // A link tap reports the link view itself to the listener, not the URL, so the
            // listener must work from the view.
            this.linkView.setMovementMethod(object : LinkClickMovementMethod() {
                override fun onLinkClick(url: String) {
                    listener.onClick(this@BannerViewHolder.getLinkView())
                }
            })
        }
    }

    /**
     * The target expanded state, passed from the click through notifyItemChanged to the partial
     * bind.
     */
    class ExpandPayload(private val expanded: Boolean) {
        fun getExpanded(): Boolean {
            return this.expanded
        }
    }

}

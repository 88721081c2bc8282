/*
 * Builds the drawer's item list afresh on each create call, in a fixed order: header, then a user
 * or login row, region, delimiter, the main sections, and info. Whether a token is stored decides
 * between the user and login rows, and also whether the settings, chat and ref rows appear. Chat
 * also needs the current region's settings to allow it. The token store is read again at each
 * check rather than once. For example, a signed-out user gets eight items, while a signed-in user
 * in a chat-enabled region gets eleven.
 */
package menu.nav

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import api.factory.RegionPreferences
import ru.ollis.R
import auth2.SessionToken
import authstore.TokenStore as TokenStore2
import menu.NavMenuFactory as NotificationLogger

class NavMenuProvider(
        private val context: Context,
        private val tokenStore: TokenStore2,
        private val regionLocalDataSource: RegionPreferences
) : NotificationLogger {

    override fun create(): List<NavMenuItem> = mutableListOf<NavMenuItem>().also { list ->

        list.add(
                NavMenuItem(
                        "",
                        null,
                        ListItemType.HEADER,
                        NavItem.MENU,
                        false
                )
        )

        if (tokenStore.get() != null) {
            // The user row's title is the name from a UserToken payload. Any other payload type,
            // or a null name, falls back to the empty_name string.
            val name: String = (tokenStore.get()?.payload as? SessionToken.UserToken)?.name ?: context.getString(R.string.empty_name)
            val drawable = AppCompatResources.getDrawable(context, 2131165405)
            // Like the header, the user row passes false for isResponsibleForAction; the other
            // rows are true.
            list.add(
                    NavMenuItem(
                            name, drawable,
                            ListItemType.USER,
                            NavItem.USER,
                            false
                    )
            )
        } else list.add(
                NavMenuItem(
                        context.getString(R.string.nav_menu_enter),
                        AppCompatResources.getDrawable(context, R.drawable.ic_menu_sign_in),
                        ListItemType.LOGIN,
                        NavItem.LOGIN
                )
        )

        // The region row's title is the stored region's name. The delimiter after it is an item
        // too, and the adapter disables it.
        list.add(NavMenuItem(
                regionLocalDataSource.region.name,
                null,
                ListItemType.REGION,
                NavItem.REGIONS
        ))

        list.add(NavMenuItem(
                "",
                null,
                ListItemType.DELIMITER,
                NavItem.NONE
        ))

        list.add(
                NavMenuItem(
                        context.getString(R.string.nav_menu_menu),
                        AppCompatResources.getDrawable(context, R.drawable.ic_menu_menu_active),
                        ListItemType.ITEM,
                        NavItem.MENU
                )
        )

        list.add(
                NavMenuItem(
                        context.getString(R.string.nav_menu_sales),
                        AppCompatResources.getDrawable(context, R.drawable.ic_menu_special),
                        ListItemType.ITEM,
                        NavItem.SPECIALS
                )
        )

        list.add(
                NavMenuItem(
                        context.getString(R.string.nav_menu_restaurants),
                        AppCompatResources.getDrawable(context, R.drawable.ic_menu_restaurant),
                        ListItemType.ITEM,
                        NavItem.RESTAURANTS
                )
        )
        if(tokenStore.get() != null)
            list.add(
                    NavMenuItem(
                            context.getString(R.string.nav_menu_settings),
                            AppCompatResources.getDrawable(context, R.drawable.ic_menu_settings),
                            ListItemType.ITEM,
                            NavItem.SETTINGS
                    )
            )

        // Chat needs both the region's chat setting and a stored token. If either is missing, the
        // list goes straight from settings or restaurants to info.
        if(regionLocalDataSource.region.settings.isChatEnabled && tokenStore.get() != null)
            list.add(
                    NavMenuItem(
                            context.getString(R.string.nav_menu_chat),
                            AppCompatResources.getDrawable(context, R.drawable.ic_menu_chat),
                            ListItemType.ITEM,
                            NavItem.CHAT
                    )
            )

        list.add(
                NavMenuItem(
                        context.getString(R.string.nav_menu_info),
                        AppCompatResources.getDrawable(context, R.drawable.ic_menu_about),
                        ListItemType.ITEM,
                        NavItem.INFO,
                        true
                )
        )

        // Ref comes last, after info, and like settings is added only when a token is stored.
        if (tokenStore.get() != null)
            list.add(
                    NavMenuItem(
                            context.getString(R.string.nav_menu_ref),
                            AppCompatResources.getDrawable(context, R.drawable.ic_menu_ref),
                            ListItemType.ITEM,
                            NavItem.REF
                    )
            )

    }
}

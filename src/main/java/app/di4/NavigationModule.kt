/*
 * Builds navigation menu objects. provideNavMenuFactory creates the menu factory from the context,
 * token store and region preferences. provideNavMenu wraps the menu that the factory creates in an
 * adapter.
 */
package app.di4

import android.content.Context
import menu.nav.NavMenuAdapter
import menu.NavMenuFactory
import menu.nav.NavMenuProvider as NavMenuFactoryImpl
import api.factory.RegionPreferences
import authstore.TokenStore

class NavigationModule {

    /**
     * Each call asks the factory for a new menu.
     */
    fun provideNavMenu(navMenuFactory: NavMenuFactory) = NavMenuAdapter(navMenuFactory.create())

    fun provideNavMenuFactory(
        context: Context,
        tokenStore: TokenStore,
        regionLocalDataSource: RegionPreferences
    ): NavMenuFactory {
        return NavMenuFactoryImpl(
            context = context,
            tokenStore = tokenStore,
            regionLocalDataSource = regionLocalDataSource,
        );
    }

}

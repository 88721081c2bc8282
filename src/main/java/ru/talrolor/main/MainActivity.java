/*
 * Hosts the main screen: a toolbar, a navigation drawer whose rows come from an injected adapter
 * provider, and a fragment container whose content changes as drawer rows or launch intents pick
 * sections. A drawer tap only records a pending item. The item is opened after the drawer finishes
 * closing, through applyPendingItem and openItem, which mostly post a MainHandler message so the
 * fragment swap or activity launch runs when the handler delivers it. checkedPosition, currentItem
 * and pendingItem are shared by these steps, and the checked row survives recreation through the
 * saved-state bundle. The cart listener and onResume keep the basket button in line with the cart
 * count.
 */
package ru.talrolor.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.basket.BasketActivity2;

import com.google.android.material.navigation.NavigationView;

import app.basket2.CartModel;

import app.queue.QueuingHandler;

import app.drawer.DrawerAdapter;
import app.drawer.FragmentOpener;

import app.util2.IntentUtils;

import menu.nav.ListItemType;
import menu.nav.NavItem;
import menu.nav.NavMenuAdapter;
import menu.nav.NavMenuItem;
import nav.NotificationLogger;

import java.util.List;

import javax.inject.Provider;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjection;

import app.menu.OnMenuItemSelectedListener;

import authstore.TokenStore;

import links.LinkHandler;

import ru.ollis.R;
import ru.t1l.feature.actionlist.ui.phone.PhoneActionListFragment;
import ru.t1l.feature.chat.presentation.ChatFragment;
import ru.t1l.feature.delivery.ui.DeliveryConditionsFragment;
import ru.t1l.feature.info.presentation.InfoFragment;
import ru.t1l.feature.login.ui.AuthActivity;
import ru.t1l.feature.orderlist.ui.MyOrdersFragment;
import ru.t1l.feature.profile.invitation.presentation.ProfileInvitationFragment;
import ru.t1l.feature.profile.ui.ProfileActivity;
import ru.t1l.feature.region.presentation.RegionListActivity;
import ru.t1l.feature.restaurantmap.RestaurantMapFragment;
import ru.t1l.feature.search.presentation.SearchActivity;
import ru.t1l.feature.settings.ui.SettingsFragment;

/**
 * AndroidInjection.inject fills the package-private fields below, the same fields
 * MainActivityMembersInjector assigns; onCreate runs it before any of them is used.
 */
public class MainActivity extends BasketActivity2 implements HasAndroidInjector {

    /**
     * Drawer row checked when nothing else is selected; refreshMenu clamps it to the last row when
     * the menu has fewer than four entries.
     */
    private static final int DEFAULT_POSITION = 3;

    /**
     * Raw provider; refreshMenu casts each get() result to NavMenuAdapter and takes a fresh
     * adapter on every refresh.
     */
    Provider navAdapterProvider;

    /**
     * Returned from androidInjector(), so fragments hosted here are injected through it.
     */
    DispatchingAndroidInjector<Object> eventRouter;
    CartModel cart;

    BasketActivity2.BasketHost basketHost;

    FragmentOpener fragmentOpener;
    NotificationLogger notificationLogger;
    OnMenuItemSelectedListener menuItemListener;
    TokenStore tokenStore;

    DrawerLayout drawerLayout;

    private ListView navList;

    NavigationView navigationView;

    /**
     * Request code for the profile screen; auth uses 103 and regions 104 in their own
     * startActivityForResult calls.
     */
    public final int profileRequestCode = 102;

    private ActionBarDrawerToggle drawerToggle;
    private ActionBar actionBar;
    private List<NavMenuItem> menuItems;
    /**
     * True while the toolbar navigation click goes to onBackClick, so setBackMode(true) installs
     * that listener only once until back mode is turned off.
     */
    boolean toolbarListenerSet = false;
    private Dialog orderDialog = null;
    /**
     * Drawer row that is checked; -1 until onCreate sets it, and refreshMenu treats any value of 0
     * or below as unset.
     */
    private int checkedPosition = -1;
    /**
     * Time of the first press in confirmExit's 3-second double-press window.
     */
    private long lastBackPressTime = 0;
    private Toast exitToast = null;
    /**
     * Written to the saved-state bundle and read back in onCreate, together with queryText.
     */
    private Boolean actionExpanded = Boolean.FALSE;
    private String queryText = "";
    private TextView titleView = null;
    /**
     * Section now shown; applyPendingItem compares actions against it so the same section is not
     * opened twice.
     */
    private NavMenuItem currentItem = null;
    /**
     * Drawer choice not yet opened; applied when the drawer closes and cleared afterwards.
     */
    private NavMenuItem pendingItem = null;
    /**
     * Kept apart from pendingItem because the title fade-out listener reads it after pendingItem
     * has been cleared.
     */
    private String pendingTitle = "";

    /**
     * A positive count shows the basket as filled, and zero or less resets it; onResume runs the
     * same check when the screen returns.
     */
    private void onBasketCountChanged(int count) {
        if(count > 0){
            onBasketUpdated();
        }else{
            resetBasket();
        }
    }
    /**
     * Runs section switches; it holds this activity from onResume until onDestroy clears the
     * reference.
     */
    private final MainHandler mainHandler = new MainHandler();
    /**
     * Hides the basket button while a chat, restaurant map, invitation or settings fragment is
     * resumed and shows it for every other fragment. It is registered non-recursively, so only
     * fragments of this activity's own manager trigger it.
     */
    private final FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            super.onFragmentResumed(fm, f);
            findViewById(R.id.new_basket_button).setVisibility(
                    (f instanceof ChatFragment || f instanceof RestaurantMapFragment ||
                            f instanceof ProfileInvitationFragment || f instanceof SettingsFragment) ? View.GONE : View.VISIBLE
            );
        }
    };

    /**
     * Checks run in order: an open drawer is closed first; with an empty back stack a second press
     * is needed to exit; otherwise back mode is left when the last entry is about to be popped, so
     * the drawer icon comes back.
     */
    @Override
    public void onBackPressed() {
        IntentUtils.hideKeyboard(this, navigationView);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            confirmExit();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) setBackMode(false);
            super.onBackPressed();
        }
    }


    /**
     * Exit needs two presses within 3000 ms: presses at t=0 and t=2500 finish the activity, while
     * a second press at t=3500 only shows the toast again and restarts the window. Because
     * lastBackPressTime starts at 0, the first press always shows the toast.
     */
    private void confirmExit() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressTime) > 3000) {
            lastBackPressTime = currentTime;
            exitToast = Toast.makeText(this, R.string.exit_toast_message, Toast.LENGTH_SHORT);
            exitToast.show();
        } else {
            if (exitToast != null) exitToast.cancel();
            finish();
        }
    }

    /**
     * Makes the menu the selected section again: checks the default row, queues a fresh menu item
     * and opens it at once. It is reached through MainHandler's DEFAULT_MENU message.
     */
    void showDefaultMenu() {
        checkedPosition = getDefaultPosition();
        pendingItem = createMenuItem();
        refreshMenu();
        applyPendingItem();
    }

    /**
     * Replaces any earlier order dialog. A click on its content or its close button dismisses it,
     * and it is shown 200 ms later through navList's message queue.
     */
    private void showOrderCreatedDialog() {
        dismissOrderDialog();

        orderDialog = new AppCompatDialog(this, R.style.CustomDialog);
        final View dialog = LayoutInflater.from(this).inflate(R.layout.order_created, null, false);
        orderDialog.setContentView(dialog);

        dialog.setOnClickListener(this::onDialogClick);
        dialog.findViewById(R.id.close_button).setOnClickListener(this::onCloseClick);

        navList.postDelayed(this::showOrderDialog, 200);
    }

    /**
     * Brings an existing instance to the top, clearing activities above it, with mode 0, which
     * onNewIntent maps to the menu section.
     */
    public static void startMenu(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mode", 0);

        IntentUtils.startActivitySafely(context, intent, null);
    }

    /**
     * Same as startMenu but returns the intent for the given mode; onNewIntent lists what each
     * mode opens.
     */
    public static Intent createIntent(Context context, int mode) {
        final Intent intent = new Intent(context, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mode", mode);

        return intent;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return eventRouter;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are set before restored fragments
        // attach and before any view setup below reads them.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Any link carried by the launch intent goes to LinkHandler before the toolbar and drawer
        // are set up.
        handleIntent(getIntent());

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        // Must be set before refreshMenu, because the overridden setTitle writes into this view.
        titleView = toolbar.findViewById(R.id.toolbar_title);

        getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, false);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        // The pending choice is opened only in onDrawerClosed, after onNavItemClick has closed the
        // drawer.
        drawerLayout.addDrawerListener(new DrawerAdapter() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                applyPendingItem();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                IntentUtils.hideKeyboard(MainActivity.this, getCurrentFocus());
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Only during a partial slide is the drawer raised above its siblings and a layout
                // requested; at 0 or 1 nothing is done.
                if (slideOffset > 0 && slideOffset < 1) {
                    drawerLayout.bringChildToFront(drawerView);
                    drawerLayout.requestLayout();
                }
            }
        });

        navList = findViewById(R.id.nav_list_view);
        navList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        navList.setOnItemClickListener(this::onNavItemClick);
        // Loads menuItems, which the saved-state branch below reads, so it has to run before that
        // branch.
        refreshMenu();

        drawerToggle.syncState();

        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= 33) requestNotificationPermission();

        // A fresh start uses the default row and adds the menu fragment without the fade. After
        // recreation the saved row is clamped to the menu size: a saved 7 with five rows selects
        // row 4.
        if (savedInstanceState == null) {
            checkedPosition = getDefaultPosition();
            currentItem = createMenuItem();
            showMenu(false);
        } else {
            checkedPosition = savedInstanceState.getInt("checked_position", 0);
            currentItem = menuItems.get(Math.min(checkedPosition, menuItems.size() - 1));
            setTitle(currentItem.getTitle());

            actionExpanded = savedInstanceState.getBoolean("action_expanded");
            queryText = savedInstanceState.getString("query_text", "");
        }

        final View container = findViewById(R.id.appbarmenu);
        setInsetsTarget(container);

        // Captured once, so each insets pass adds the inset to the original padding instead of
        // stacking on the last result.
        final int navListPaddingBottom = navList.getPaddingBottom();
        toolbar.setOnApplyWindowInsetsListener((v, insets) -> applyListInsets(navListPaddingBottom, v, insets));

        // Every count change after onCreate goes through onBasketCountChanged.
        cart.setListener(newValue -> onBasketCountChanged(newValue));
        Log.e("BASKET_ANIM", "onCreate");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        getMenuInflater().inflate(R.menu.option_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        dismissOrderDialog();
        super.onDestroy();

        mainHandler.setActivity(null);
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);

        // mode: 0 menu, 1 order created, 2 restaurants, 3 specials, 4 chat
        switch (intent.getIntExtra("mode", -1)) {
            case 1:
                showOrderCreatedDialog();
                break;
            case 0:
                navigateToItem(NavItem.MENU);
                break;
            case 2:
                navigateToItem(NavItem.RESTAURANTS);
                break;
            case 3:
                navigateToItem(NavItem.SPECIALS);
                break;
            case 4:
                navigateToItem(NavItem.CHAT);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The injected listener gets first claim; only items it does not consume reach home and
        // search handling.
        if (menuItemListener.onMenuItemSelected(item)) return true;

        final int id = item.getItemId();
        // Home behaves like the back key; both branches still fall through to super.
        if (id == android.R.id.home) onBackPressed();
        if (id == R.id.action_search) openSearch();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The toast is cancelled and the reference dropped, so confirmExit makes a new one on the
        // next press.
        if (exitToast != null) exitToast.cancel();
        exitToast = null;

        super.onPause();
        // The handler is paused while the activity is away and resumed in onResume.
        mainHandler.pause();
        Log.e("BASKET_ANIM", "onPause");
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The options menu is shown only while the current section is MENU or SPECIALS; otherwise
        // false is returned and super is not consulted.
        return currentItem != null && (currentItem.getAction() == NavItem.MENU || currentItem.getAction() == NavItem.SPECIALS) && super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back with fragments on the back stack restores the back-arrow mode.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) setBackMode(true);

        // Rebinds the handler before resuming it, so queued section switches run against this
        // instance.
        mainHandler.setActivity(this);
        mainHandler.resume();
        // Takes a new adapter from the provider, so the drawer rows are rebuilt on every return.
        refreshMenu();
        Log.e("BASKET_ANIM", "innerBasket.getCount(): " + cart.getCount());
        if(cart.getCount() > 0){
            onBasketUpdated();
        }else{
            resetBasket();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones onCreate reads back after recreation.
        outState.putInt("checked_position", checkedPosition);
        outState.putBoolean("action_expanded", actionExpanded);
        outState.putString("query_text", queryText);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getSupportFragmentManager().popBackStack();
        return true;
    }

    private void onDialogClick(View v) {
        orderDialog.dismiss();
    }

    private void showOrderDialog() {
        if (orderDialog != null) orderDialog.show();
    }

    private void onCloseClick(final View v) {
        orderDialog.dismiss();
    }

    /**
     * Dismisses and forgets the dialog; does nothing when none exists.
     */
    private void dismissOrderDialog() {
        if (orderDialog != null) {
            orderDialog.dismiss();
            orderDialog = null;
        }
    }

    /**
     * Only records the choice; the item opens when the drawer closes. resolvePosition may move the
     * check mark to another row, and an item whose action is NONE leaves the drawer open, so
     * nothing is applied yet.
     */
    private void onNavItemClick(AdapterView<?> parent, View view, int position, long id) {
        pendingItem = menuItems.get(position);
        final int candidatePosition = resolvePosition(pendingItem, position, checkedPosition);
        if (candidatePosition != position) {
            navList.setItemChecked(checkedPosition, false);
            navList.setItemChecked(candidatePosition, true);
        }

        checkedPosition = candidatePosition;
        if (pendingItem.getAction() != NavItem.NONE) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Picks the row that stays checked. NONE, LOGIN, LOGOUT, NOTIFICATION_SETTINGS, USER and
     * REGIONS keep the previous row. An item responsible for its action keeps its own row.
     * Otherwise the first row responsible for the same action is checked, e.g. a tapped ORDERS
     * shortcut at row 6 whose responsible row is 2 yields 2. With no such row the tapped row is
     * kept.
     */
    private int resolvePosition(NavMenuItem item, int position, int candidatePosition) {
        NavItem action = item.getAction();
        if (action == NavItem.NONE || action == NavItem.LOGIN || action == NavItem.LOGOUT || action == NavItem.NOTIFICATION_SETTINGS || action == NavItem.USER || action == NavItem.REGIONS)
            return candidatePosition;
        if (item.isResponsibleForAction()) return position;
        for (int i = 0; i < menuItems.size(); i++) {
            item = menuItems.get(i);
            if (item.isResponsibleForAction() && item.getAction() == action) {
                return i;
            }
        }
        return position;
    }

    private void navigateToItem(NavItem navItem) {
        selectItem(navItem, true);
    }

    /**
     * Uses the first ITEM row with that action and does nothing when none exists. Immediate mode
     * goes through applyPendingItem, which skips an unchanged section and animates the title;
     * otherwise the item becomes current and opens directly without the animation.
     */
    private void selectItem(NavItem item, boolean immediate) {
        final int position = findPositionOf(item);
        if (position > -1) {
            checkedPosition = position;
            navList.setItemChecked(position, true);
            if (immediate) {
                pendingItem = menuItems.get(position);
                drawerToggle.syncState();
                applyPendingItem();
            } else {
                currentItem = menuItems.get(position);
                openItem(currentItem);
            }
        }
    }

    /**
     * Only rows of type ITEM count, so other rows that carry the same action are skipped.
     */
    private int findPositionOf(NavItem item) {
        for (int i = 0; i < menuItems.size(); i++) {
            final NavMenuItem menuItem = menuItems.get(i);
            if (menuItem.getAction() == item && menuItem.getType() == ListItemType.ITEM) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the adapter and menuItems on each call, so stored positions refer to the new list.
     */
    private void refreshMenu() {
        final NavMenuAdapter adapter = (NavMenuAdapter) navAdapterProvider.get();
        menuItems = adapter.getItems();

        navList.setAdapter(adapter);

        // Without a checked position, use the default one.
        int position = checkedPosition <= 0 ? getDefaultPosition() : checkedPosition;

        // If the position is past the end of the current menu, use the last item.
        position = Math.min(position, menuItems.size() - 1);

        // E.g. checkedPosition -1 or 0 gives the default 3, and with only two rows that becomes 1.
        navList.setItemChecked(position, true);
        setTitle(menuItems.get(position).getTitle());
    }

    private int getDefaultPosition() {
        return DEFAULT_POSITION;
    }

    /**
     * The back-arrow drawable becomes the up indicator; setBackMode switches between it and the
     * drawer icon.
     */
    private void setupActionBar() {
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
    }

    /**
     * Pads the drawer list bottom by its original padding plus the system inset (8 px plus a 48 px
     * inset gives 56) and passes the inset to a NavMenuAdapter. The insets are returned unchanged.
     */
    private WindowInsets applyListInsets(final int initialPaddingBottom, final View v, final WindowInsets insets) {
        navList.setPadding(
                navList.getPaddingLeft(),
                navList.getPaddingTop(),
                navList.getPaddingRight(),
                initialPaddingBottom + insets.getSystemWindowInsetBottom()
        );
        final ListAdapter adapter = navList.getAdapter();
        if (adapter instanceof NavMenuAdapter) {
            ((NavMenuAdapter) adapter).setBottomInset(insets.getSystemWindowInsetBottom());
        }
        return insets;
    }


    @Override
    public void setTitle(final CharSequence title) {
        // The built-in toolbar title is cleared and the text goes to the custom title view, so the
        // title is not drawn twice.
        super.setTitle(null);
        titleView.setText(title);
    }

    @Override
    public CartModel getBasket() {
        return cart;
    }

    @Override
    public BasketActivity2.BasketHost getNavigator() {
        return basketHost;
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * true puts the back arrow in place of the drawer icon, routes its clicks to onBackPressed and
     * locks the drawer closed; false reverses each of these.
     */
    private void setBackMode(boolean isBack) {
        if (isBack) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
            if (!toolbarListenerSet) {
                drawerToggle.setToolbarNavigationClickListener(this::onBackClick);
                toolbarListenerSet = true;
            }
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(null);
            toolbarListenerSet = false;
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        Log.e("BASKET_ANIM", "enableViews");
    }

    private void requestNotificationPermission() {
        // The launcher asks only when the permission is not yet granted; the answer arrives in
        // onPermissionResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }


    private void showMyOrders() {
        replaceFragment(MyOrdersFragment.newInstance(), "my_orders", true);
    }

    private void showDelivery() {
        // An existing fragment with this tag is reused, and replaceFragment skips it when it is
        // already visible; showInfo, showSettings and showSales follow the same pattern.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("delivery");
        if (fragment == null) fragment = DeliveryConditionsFragment.Companion.newInstance();
        replaceFragment(fragment, "delivery", true);
    }

    private void openProfile() {
        startActivityForResult(new Intent(this, ProfileActivity.class), profileRequestCode);
    }

    private void startAuth() {
        // Started for a result under request code 103.
        startActivityForResult(AuthActivity.Companion.createIntent(this, 0, true, null), 103);
    }

    private void showInvitation() {
        // Added only when no fragment with this tag exists, so choosing it again changes nothing;
        // showChat does the same.
        if (getSupportFragmentManager().findFragmentByTag("ref") == null) {
            replaceFragment(ProfileInvitationFragment.Companion.newInstance(), "ref", true);
        }
    }

    private void showChat() {
        if (getSupportFragmentManager().findFragmentByTag("chat") == null) {
            replaceFragment(ChatFragment.Companion.create(), "chat", true);
        }
    }

    private void openRegions() {
        startActivityForResult(RegionListActivity.Companion.createIntent(this, true), 104);
    }

    private void showInfo() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("info");
        if (fragment == null) fragment = InfoFragment.newInstance();
        replaceFragment(fragment, "info", true);
    }

    private void openBasket() {
        fragmentOpener.open(this);
    }

    private void openSearch() {
        startActivity(SearchActivity.Companion.createIntent(this));
    }

    private void showSettings() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("settings");
        if (fragment == null) fragment = SettingsFragment.newInstance();
        replaceFragment(fragment, "settings", true);
    }

    private void showSales() {
        Fragment fragmentSales = getSupportFragmentManager().findFragmentByTag("sales");
        if (fragmentSales == null) fragmentSales = PhoneActionListFragment.newInstance();
        replaceFragment(fragmentSales, "sales", true);
    }

    /**
     * replace only chooses the fade animation; the container content is replaced either way.
     */
    protected void showMenu(final boolean replace) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("menu");
        if (fragment == null) fragment = MainFragment.newInstance();
        replaceFragment(fragment, "menu", replace);
    }

    /**
     * Skips a fragment that is already visible. Otherwise it replaces the container content
     * without adding a back-stack entry, with fade animations when change is true.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean change) {
        if (!fragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (change)
                fragmentTransaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out);
            fragmentTransaction.replace(R.id.container, fragment, tag).commit();
        }
    }

    private void openLink(String link) {
        IntentUtils.openUrl(this, link);
    }

    /**
     * Builds a standalone MENU item of type ITEM, not taken from menuItems; applyPendingItem
     * compares only actions, so it still matches the list's menu row.
     */
    private NavMenuItem createMenuItem() {
        return new NavMenuItem(getString(R.string.nav_menu_menu), ContextCompat.getDrawable(this, R.drawable.ic_menu_menu_active), ListItemType.ITEM, NavItem.MENU, true);
    }

    /**
     * Most actions post a MainHandler message, so the work runs when the handler delivers it.
     * NOTIFICATION_SETTINGS clears pendingItem and shows settings at once, and LOGIN starts auth
     * at once. MENU and HEADER share one message, and actions with no case, such as NONE and
     * LOGOUT, do nothing.
     */
    private void openItem(NavMenuItem menuItem) {
        switch (menuItem.getAction()) {
            case SPECIALS:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.SPECIALS));
                break;
            case MENU:
            case HEADER:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.MENU));
                break;
            case SETTINGS:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.SETTINGS));
                break;
            case CHAT:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.CHAT));
                break;
            case REGIONS:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.REGIONS));
                break;
            case INFO:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.INFO));
                break;
            case DELIVERY:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.DELIVERY));
                break;
            case RESTAURANTS:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.RESTAURANTS));
                break;
            case ORDERS:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.ORDERS));
                break;
            case NOTIFICATION_SETTINGS:
                pendingItem = null;
                showSettings();
                break;
            case LOGIN:
                startAuth();
                break;
            case USER:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.USER));
                break;
            case REF:
                mainHandler.sendMessage(mainHandler.obtainMessage(MainHandler.REF));
                break;
        }
    }

    /**
     * A null intent is ignored; LinkHandler gets the whole intent, then any link URL it extracts
     * is opened.
     */
    private void handleIntent(final Intent intent) {
        if (intent != null) {
            LinkHandler linkHandler = LinkHandler.instance;
            linkHandler.handleLink(this, intent);
            String link = linkHandler.getLinkUrl(intent);
            if (link != null) openLink(link);
        }
    }

    /**
     * Nothing happens without a pending item or when its action equals the current one. Sections
     * shown in this screen fade the title out and the new one in, and then become current. NONE,
     * LOGOUT, LOGIN, USER and REGIONS leave currentItem unchanged, as does NOTIFICATION_SETTINGS,
     * whose pendingItem openItem has already cleared.
     */
    private void applyPendingItem() {
        if (pendingItem == null) return;
        if (currentItem != null && currentItem.getAction() == pendingItem.getAction()) return;
        pendingTitle = pendingItem.getTitle();
        openItem(pendingItem);

        // openItem clears pendingItem for notification settings
        if (pendingItem != null && pendingItem.getAction() != NavItem.NONE && pendingItem.getAction() != NavItem.LOGOUT && pendingItem.getAction() != NavItem.LOGIN && pendingItem.getAction() != NavItem.USER && pendingItem.getAction() != NavItem.REGIONS) {
            final Animation animFadeOut = new AlphaAnimation(1, 0);
            // Both halves use the fade-out duration, so a title change takes twice that long.
            animFadeOut.setDuration(getResources().getInteger(R.integer.fragment_fade_out_duration));

            final Animation animFadeIn = new AlphaAnimation(0, 1);
            animFadeIn.setDuration(getResources().getInteger(R.integer.fragment_fade_out_duration));

            animFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    titleView.clearAnimation();
                    // pendingTitle is read here because pendingItem is already null when the
                    // fade-out ends.
                    titleView.setText(pendingTitle);
                    titleView.startAnimation(animFadeIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            titleView.clearAnimation();
            titleView.startAnimation(animFadeOut);
            currentItem = pendingItem;
        }

        // Cleared once the end is reached, so a later drawer close does not reopen the same item.
        pendingItem = null;
    }

    /**
     * Registered in a field initializer, before the activity starts, as result-launcher
     * registration requires.
     */
    private final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            this::onPermissionResult
    );

    private void onPermissionResult(final Boolean isGranted) {
        // Only a grant is passed on to LinkHandler; a denial is ignored.
        if (isGranted) LinkHandler.instance.onPermissionGranted(this);
    }

    /**
     * Turns section codes into activity calls. shouldQueue returns true for every message, so
     * whatever queuing QueuingHandler applies between pause and resume covers each of them, and
     * handleMessageNow then switches on what.
     */
    static class MainHandler extends QueuingHandler {
        static final int MENU = 125;
        static final int SPECIALS = 126;
        static final int RESTAURANTS = 128;
        static final int SETTINGS = 130;
        static final int DELIVERY = 132;
        static final int USER = 134;
        static final int INFO = 135;
        static final int ORDERS = 124;
        static final int REGIONS = 137;
        static final int CHAT = 138;
        static final int REF = 139;
        static final int DEFAULT_MENU = 123;
        /**
         * Set in onResume and cleared in onDestroy; handleMessageNow calls methods on it.
         */
        private MainActivity activity;

        @Override
        protected boolean shouldQueue(Message message) {
            return true;
        }

        @Override
        protected void handleMessageNow(final Message msg) {
            switch (msg.what) {
                case MENU:
                    activity.showMenu(true);
                    break;
                case SPECIALS:
                    activity.showSales();
                    break;
                case ORDERS:
                    activity.showMyOrders();
                    break;
                case SETTINGS:
                    activity.showSettings();
                    break;
                case DELIVERY:
                    activity.showDelivery();
                    break;
                case USER:
                    activity.openProfile();
                    break;

                // RESTAURANTS is routed to openBasket, which hands this activity to the injected
                // fragmentOpener.
                case RESTAURANTS:
                    activity.openBasket();
                    break;
                case INFO:
                    activity.showInfo();
                    break;
                case REGIONS:
                    activity.openRegions();
                    break;
                case CHAT:
                    activity.showChat();
                    break;
                case REF:
                    activity.showInvitation();
                    break;
                // Posted by no code in this class; it calls showDefaultMenu.
                case DEFAULT_MENU:
                    activity.showDefaultMenu();
                    break;
            }
        }

        void setActivity(final MainActivity activity) {
            this.activity = activity;
        }
    }
}

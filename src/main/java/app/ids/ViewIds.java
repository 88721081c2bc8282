package app.ids;

import ru.ollis.R;

/**
 * View ids of the dish module.
 */
public final class ViewIds {
    public static final int COUNT = R.id.count;
    public static final int ICON = R.id.icon;
    public static final int TEXT = R.id.text;
    public static final int actionBasket = R.id.actionBasket;
    public static final int actionButton = R.id.actionButton;
    public static final int addToCart = R.id.actionButton;
    public static final int appBar = R.id.appBar;
    public static final int backButton = R.id.backButton;
    public static final int badgeImage = R.id.badgeImage;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int buttonContainer = R.id.buttonContainer;
    public static final int cardBarrier = R.id.cardBarrier;
    public static final int cardImageFive = R.id.cardImageFive;
    public static final int cardImageFour = R.id.cardImageFour;
    public static final int cardImageOne = R.id.cardImageOne;
    public static final int cardImageSeven = R.id.cardImageSeven;
    public static final int cardImageSix = R.id.cardImageSix;
    public static final int cardImageThree = R.id.cardImageThree;
    public static final int cardImageTwo = R.id.cardImageTwo;
    public static final int cardRoundedImage = R.id.cardRoundedImage;
    public static final int closeButton = R.id.closeButton;
    public static final int constraintLayout = R.id.constraintLayout;
    public static final int counterText = R.id.counterText;
    public static final int decrement = R.id.backButton;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int discountText = R.id.discountText;
    public static final int divider = R.id.divider;
    public static final int endText = R.id.endText;
    public static final int expandableLayout = R.id.expandableLayout;
    public static final int flowLayout = R.id.flowLayout;
    public static final int footerLayout = R.id.footerLayout;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int frameLayout = R.id.frameLayout;
    public static final int iconImage = R.id.iconImage;
    public static final int iconTitle = R.id.iconTitle;
    public static final int increment = R.id.closeButton;
    public static final int ingredientName = R.id.ingredientName;
    public static final int ingredientRemoved = R.id.ingredientRemoved;
    public static final int labelText = R.id.labelText;
    public static final int linearLayout = R.id.linearLayout;
    public static final int nameView = R.id.nameView;
    public static final int oldPriceText = R.id.oldPriceText;
    public static final int priceText = R.id.priceText;
    public static final int priceView = R.id.priceView;
    public static final int progressBar = R.id.progressBar;
    public static final int ratingText = R.id.ratingText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rubleText = R.id.rubleText;
    public static final int scrollView = R.id.scrollView;
    public static final int selectedToppingsContainer = R.id.scrollView;
    public static final int subtitleText = R.id.subtitleText;
    public static final int summaryView = R.id.summaryView;
    public static final int tabLayout = R.id.tabLayout;
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int toppingIcon = R.id.toppingIcon;
    public static final int toppingName = R.id.toppingName;
    public static final int toppingQuantity = R.id.toppingQuantity;
    public static final int toppings = R.id.subtitleText;
    public static final int viewPager = R.id.viewPager;

    private ViewIds() {
    }
}

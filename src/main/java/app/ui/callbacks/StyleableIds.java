/*
 * Groups fixed attribute-id arrays as public static final fields. The arrays themselves can be
 * changed, so a write into one is seen by every user.
 */
package app.ui.callbacks;

public final class StyleableIds {

    /**
     * Each array lists its ids in ascending order, so keep that order when editing, because
     * attribute arrays passed to obtainStyledAttributes must be sorted.
     */
    public static final int[] shapeAttrs = new int[]{
        2130968706,
        2130968731,
        2130968860,
        2130968988
    };
    /**
     * emptyAttrs and emptyAttrs2 hold no ids, so a lookup with either yields no entries.
     */
    public static final int[] emptyAttrs = new int[]{};
    public static final int[] buttonAttrs = new int[]{
        2130968791,
        2130968796,
        2130968797,
        2130968798,
        2130968799,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130969175,
        2130969176
    };
    public static final int[] emptyAttrs2 = new int[]{};
    public static final int[] toolbarAttrs = new int[]{
        2130968719,
        2130968972,
        2130968975,
        2130969034,
        2130969080,
        2130969089
    };
    public static final int[] cardAttrs = new int[]{
        2130968968,
        2130969012,
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022
    };
    public static final int[] badgeAttrs = new int[]{
        2130968823,
        2130969063,
        2130969182
    };
    /**
     * The two smaller ids come first and the three larger ones follow, which keeps the array in
     * ascending order.
     */
    public static final int[] themeAttrs = new int[]{
        16842752,
        16842970,
        2130968993,
        2130968994,
        2130969147
    };
}

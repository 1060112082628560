package app.prefs;

public final class AttrIds {
    /**
     * Theme attribute ids listed in a fixed order; callers may index by position, so keep the
     * order.
     */
    public static final int[] themeAttrIds = {
            2130903086,
            2130903202,
            2130903203,
            2130903311,
            2130903312,
            2130903441,
            2130903442,
            2130903452,
            2130903550,
            2130903551,
            2130903906
    };
}

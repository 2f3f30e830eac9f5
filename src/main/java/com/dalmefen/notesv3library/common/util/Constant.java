/*
 * Holds shared String keys. These are validation rule names, keys for tab and note state, a
 * link-target markup snippet, and date and time patterns. Code that compares against these must
 * match the exact spelling and case.
 */
package com.dalmefen.notesv3library.common.util;

public class Constant {

    public static final String ASTERISK = "*";
    public static final String IS_NOT_EMPTY = "is-not-empty";
    public static final String RANGE = "range";
    public static final String REGEX = "regex";
    public static final String TIME_RANGE = "timerange";

    /**
     * These rule names are all lowercase with no separators, unlike the hyphenated IS_NOT_EMPTY
     * above.
     */
    public static final String REQUIRED = "required";
    public static final String REQUIRED_IF = "requiredif";
    public static final String REQUIRED_ALL = "requiredall";
    public static final String DATE_IS_NOT_BEFORE = "dateisnotbefore";
    public static final String DATE_IS_NOT_IN_FUTURE = "dateisnotinfuture";
    public static final String TIME_OVERLAP = "timeoverlap";
    public static final String TOGGLE_DISPLAY = "toggledisplay";
    public static final String READ_ONLY_IF = "readonlyif";
    public static final String CONDITIONAL = "conditional";
    public static final String TIME_IS_NOT_AFTER = "timeisnotafter";
    public static final String MAX_TEXT_LENGTH = "maxtextlength";
    public static final String DECIMAL_PLACES = "decimalplaces";

    public static final String SECTION_TYPE_WARING = "Warning";
    public static final String TAB_DETAIL_ITEM_POSITION = "TabDetailItemPosition";
    public static final String TAB_ITEM_POSITION = "TabItemPosition";
    public static final String TAB_NAME = "TabName";
    public static final String TAB_NAMES = "TabNames";
    /**
     * This is literal markdown attribute text that sets an HTML link's target to _blank, which
     * opens the link in a new tab.
     */
    public static final String NEW_TAB_WEB_TARGET = "{:target=\"_blank\"}";
    public static final String IS_SHOWING_NOTE = "IsShowingNote";
    /**
     * In java.text date pattern letters, this means a two-digit month, a two-digit day and a
     * four-digit year, separated by slashes.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * In this pattern "hh" is a 1–12 clock hour, so the "a" marker is what tells morning from
     * afternoon.
     */
    public static final String TIME_FORMAT = "hh:mm a";

}

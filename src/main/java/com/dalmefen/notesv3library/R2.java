/*
 * Gives each named resource used by this library a fixed int, grouped by kind into nested classes
 * so that callers write names such as R2.id.textInput or R2.color.white. There are no methods,
 * instances or mutable state. Every member is a static final int set from a literal, which Java
 * treats as a constant expression. Such a value can appear in annotation arguments and switch case
 * labels, and it is copied into each calling class when that class is compiled. A changed value
 * therefore reaches callers only after they are recompiled.
 */
package com.dalmefen.notesv3library;

/**
 * Holds nothing but the nested classes. Because each field is a constant variable, a read such as
 * R2.attr.alpha is replaced by its value, 62, at compile time. Such a read does not initialize R2
 * or R2.attr at run time, so no setup or call order is needed before any constant is used.
 */
public final class R2 {
    /**
     * Entries are named group, underscore, attribute; for example MenuItem_android_title joins the
     * MenuItem group to the title attribute. Values run without gaps from 0xb6d to 0xcd1, which is
     * 357 entries. Numbering does not restart for each group: MenuGroup_android_checkableBehavior,
     * the first of its group, is 0xb79 rather than 0, so a value does not give its position inside
     * its group.
     */
    public static final class styleable {
        /**
         * This is the lowest styleable value, 0xb6d (2925 in decimal), and every later styleable
         * value counts up from it by one. If an entry is placed between two neighbours, the values
         * after it must all shift, or it will duplicate the next one.
         */
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 0xb6d;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 0xb6e;
        public static final int MaterialComponentsTheme_textInputStyle = 0xb6f;
        /**
         * Following the platform's naming convention, the android_ part marks an attribute from
         * the android namespace (hint, textColor and textColorHint here). searchBackIcon and the
         * other names without it come from outside that namespace. Both kinds share one numbering
         * in this class.
         */
        public static final int MaterialSearchView_android_hint = 0xb70;
        public static final int MaterialSearchView_android_textColor = 0xb71;
        public static final int MaterialSearchView_android_textColorHint = 0xb72;
        public static final int MaterialSearchView_searchBackIcon = 0xb73;
        public static final int MaterialSearchView_searchBackground = 0xb74;
        public static final int MaterialSearchView_searchCloseIcon = 0xb75;
        public static final int MaterialSearchView_searchSuggestionBackground = 0xb76;
        public static final int MaterialSearchView_searchSuggestionIcon = 0xb77;
        public static final int MaterialSearchView_searchVoiceIcon = 0xb78;
        /**
         * MenuGroup and MenuItem both have android_enabled, android_id, android_menuCategory,
         * android_orderInCategory and android_visible, each with its own value; for example
         * MenuGroup_android_id is 0xb7b and MenuItem_android_id is 0xb88. The group prefix is part
         * of what a constant identifies, so an entry from one group can't stand in for the
         * matching entry of the other.
         */
        public static final int MenuGroup_android_checkableBehavior = 0xb79;
        public static final int MenuGroup_android_enabled = 0xb7a;
        /**
         * This is a styleable constant, not a view id. Its value, 0xb7b, lies in the styleable
         * range and matches none of the R2.id values, which run from 0xcd4 to 0xd01.
         */
        public static final int MenuGroup_android_id = 0xb7b;
        public static final int MenuGroup_android_menuCategory = 0xb7c;
        public static final int MenuGroup_android_orderInCategory = 0xb7d;
        public static final int MenuGroup_android_visible = 0xb7e;
        /**
         * This group has 23 entries, from MenuItem_actionLayout at 0xb7f to MenuItem_tooltipText
         * at 0xb95 (0xb95 - 0xb7f + 1 = 23). Entries with and without android_ are interleaved in
         * one alphabetical run rather than split by namespace: alphabeticModifiers comes before
         * android_alphabeticShortcut, and contentDescription follows android_visible.
         */
        public static final int MenuItem_actionLayout = 0xb7f;
        public static final int MenuItem_actionProviderClass = 0xb80;
        public static final int MenuItem_actionViewClass = 0xb81;
        public static final int MenuItem_alphabeticModifiers = 0xb82;
        public static final int MenuItem_android_alphabeticShortcut = 0xb83;
        public static final int MenuItem_android_checkable = 0xb84;
        public static final int MenuItem_android_checked = 0xb85;
        public static final int MenuItem_android_enabled = 0xb86;
        public static final int MenuItem_android_icon = 0xb87;
        public static final int MenuItem_android_id = 0xb88;
        public static final int MenuItem_android_menuCategory = 0xb89;
        public static final int MenuItem_android_numericShortcut = 0xb8a;
        public static final int MenuItem_android_onClick = 0xb8b;
        public static final int MenuItem_android_orderInCategory = 0xb8c;
        public static final int MenuItem_android_title = 0xb8d;
        public static final int MenuItem_android_titleCondensed = 0xb8e;
        public static final int MenuItem_android_visible = 0xb8f;
        public static final int MenuItem_contentDescription = 0xb90;
        public static final int MenuItem_iconTint = 0xb91;
        public static final int MenuItem_iconTintMode = 0xb92;
        public static final int MenuItem_numericModifiers = 0xb93;
        public static final int MenuItem_showAsAction = 0xb94;
        public static final int MenuItem_tooltipText = 0xb95;
        /**
         * This group has nine entries, 0xb96 to 0xb9e. The seven android_ ones come first because
         * android sorts ahead of preserveIconSpacing and subMenuArrow.
         */
        public static final int MenuView_android_headerBackground = 0xb96;
        public static final int MenuView_android_horizontalDivider = 0xb97;
        public static final int MenuView_android_itemBackground = 0xb98;
        public static final int MenuView_android_itemIconDisabledAlpha = 0xb99;
        public static final int MenuView_android_itemTextAppearance = 0xb9a;
        public static final int MenuView_android_verticalDivider = 0xb9b;
        public static final int MenuView_android_windowAnimationStyle = 0xb9c;
        public static final int MenuView_preserveIconSpacing = 0xb9d;
        public static final int MenuView_subMenuArrow = 0xb9e;
        /**
         * NavigationView_elevation (0xba2) and SnackbarLayout_elevation (0xbd8) name the same
         * attribute in different groups yet hold different values. R2.attr.elevation is 213, a
         * third number. Which constant fits depends on whether the code wants a group entry from
         * styleable or a plain attr.
         */
        public static final int NavigationView_android_background = 0xb9f;
        public static final int NavigationView_android_fitsSystemWindows = 0xba0;
        public static final int NavigationView_android_maxWidth = 0xba1;
        public static final int NavigationView_elevation = 0xba2;
        public static final int NavigationView_headerLayout = 0xba3;
        public static final int NavigationView_itemBackground = 0xba4;
        public static final int NavigationView_itemHorizontalPadding = 0xba5;
        public static final int NavigationView_itemIconPadding = 0xba6;
        public static final int NavigationView_itemIconTint = 0xba7;
        public static final int NavigationView_itemTextAppearance = 0xba8;
        public static final int NavigationView_itemTextColor = 0xba9;
        public static final int NavigationView_menu = 0xbaa;
        /**
         * This line comes before the PopupWindow_ entries but is numbered after them: PopupWindow_
         * takes 0xbab to 0xbad and this entry takes 0xbae. In this class, line order is not always
         * numeric order. The same happens with the Snackbar, StateListDrawable and
         * ThemeEnforcement groups further down, so find the highest value by its number, not by
         * its line.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0xbae;
        public static final int PopupWindow_android_popupAnimationStyle = 0xbab;
        public static final int PopupWindow_android_popupBackground = 0xbac;
        public static final int PopupWindow_overlapAnchor = 0xbad;
        /**
         * RecycleListView (0xbaf, 0xbb0) and RecyclerView (0xbb1 to 0xbbc) are separate groups
         * whose names differ by one letter. Their values are adjacent but never shared.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 0xbaf;
        public static final int RecycleListView_paddingTopNoTitle = 0xbb0;
        public static final int RecyclerView_android_clipToPadding = 0xbb1;
        public static final int RecyclerView_android_descendantFocusability = 0xbb2;
        public static final int RecyclerView_android_orientation = 0xbb3;
        public static final int RecyclerView_fastScrollEnabled = 0xbb4;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0xbb5;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0xbb6;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0xbb7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0xbb8;
        public static final int RecyclerView_layoutManager = 0xbb9;
        public static final int RecyclerView_reverseLayout = 0xbba;
        public static final int RecyclerView_spanCount = 0xbbb;
        public static final int RecyclerView_stackFromEnd = 0xbbc;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0xbbd;
        public static final int ScrollBar_sb_handlerColor = 0xbbe;
        public static final int ScrollBar_sb_horizontal = 0xbbf;
        public static final int ScrollBar_sb_indicatorColor = 0xbc0;
        public static final int ScrollBar_sb_indicatorTextColor = 0xbc1;
        /**
         * Here the group name itself contains an underscore (ScrollingViewBehavior_Layout and
         * ScrollingViewBehavior_Params). Splitting an identifier at its first underscore therefore
         * does not always give the group. The two entries differ only in that part of the name,
         * and their values are 0xbc2 and 0xbc3.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0xbc2;
        public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 0xbc3;
        /**
         * SearchView and MaterialSearchView are distinct groups with similar attributes but no
         * shared constants. SearchView_voiceIcon is 0xbd4, while
         * MaterialSearchView_searchVoiceIcon is 0xb78.
         */
        public static final int SearchView_android_focusable = 0xbc4;
        public static final int SearchView_android_imeOptions = 0xbc5;
        public static final int SearchView_android_inputType = 0xbc6;
        public static final int SearchView_android_maxWidth = 0xbc7;
        public static final int SearchView_closeIcon = 0xbc8;
        public static final int SearchView_commitIcon = 0xbc9;
        public static final int SearchView_defaultQueryHint = 0xbca;
        public static final int SearchView_goIcon = 0xbcb;
        public static final int SearchView_iconifiedByDefault = 0xbcc;
        public static final int SearchView_layout = 0xbcd;
        public static final int SearchView_queryBackground = 0xbce;
        public static final int SearchView_queryHint = 0xbcf;
        public static final int SearchView_searchHintIcon = 0xbd0;
        public static final int SearchView_searchIcon = 0xbd1;
        public static final int SearchView_submitBackground = 0xbd2;
        public static final int SearchView_suggestionRowLayout = 0xbd3;
        public static final int SearchView_voiceIcon = 0xbd4;
        /**
         * SnackbarLayout takes 0xbd7 to 0xbd9, and the Snackbar_ entries on the next two lines
         * take the lower values 0xbd5 and 0xbd6. Read line by line from SearchView_voiceIcon, the
         * values go 0xbd4, 0xbd7, 0xbd8, 0xbd9, 0xbd5, 0xbd6, 0xbda, so anything that assumes they
         * rise line by line would be wrong here.
         */
        public static final int SnackbarLayout_android_maxWidth = 0xbd7;
        public static final int SnackbarLayout_elevation = 0xbd8;
        public static final int SnackbarLayout_maxActionInlineWidth = 0xbd9;
        public static final int Snackbar_snackbarButtonStyle = 0xbd5;
        public static final int Snackbar_snackbarStyle = 0xbd6;
        public static final int Spinner_android_dropDownWidth = 0xbda;
        public static final int Spinner_android_entries = 0xbdb;
        public static final int Spinner_android_popupBackground = 0xbdc;
        public static final int Spinner_android_prompt = 0xbdd;
        public static final int Spinner_popupTheme = 0xbde;
        /**
         * This single entry, 0xbe5, is one above StateListDrawable_android_visible (0xbe4), which
         * appears after it. The StateListDrawable group therefore spans 0xbdf to 0xbe4, six
         * values, and this item takes the next number even though it is listed first.
         */
        public static final int StateListDrawableItem_android_drawable = 0xbe5;
        public static final int StateListDrawable_android_constantSize = 0xbdf;
        public static final int StateListDrawable_android_dither = 0xbe0;
        public static final int StateListDrawable_android_enterFadeDuration = 0xbe1;
        public static final int StateListDrawable_android_exitFadeDuration = 0xbe2;
        public static final int StateListDrawable_android_variablePadding = 0xbe3;
        public static final int StateListDrawable_android_visible = 0xbe4;
        /**
         * This group has fourteen entries, 0xbe6 to 0xbf3. thumbTint with thumbTintMode (0xbef,
         * 0xbf0) and trackTint with trackTintMode (0xbf2, 0xbf3) sit next to each other, because
         * each shorter name sorts just ahead of its longer form.
         */
        public static final int SwitchCompat_android_textOff = 0xbe6;
        public static final int SwitchCompat_android_textOn = 0xbe7;
        public static final int SwitchCompat_android_thumb = 0xbe8;
        public static final int SwitchCompat_showText = 0xbe9;
        public static final int SwitchCompat_splitTrack = 0xbea;
        public static final int SwitchCompat_switchMinWidth = 0xbeb;
        public static final int SwitchCompat_switchPadding = 0xbec;
        public static final int SwitchCompat_switchTextAppearance = 0xbed;
        public static final int SwitchCompat_thumbTextPadding = 0xbee;
        public static final int SwitchCompat_thumbTint = 0xbef;
        public static final int SwitchCompat_thumbTintMode = 0xbf0;
        public static final int SwitchCompat_track = 0xbf1;
        public static final int SwitchCompat_trackTint = 0xbf2;
        public static final int SwitchCompat_trackTintMode = 0xbf3;
        /**
         * TabItem (0xbf4 to 0xbf6) holds only android_ entries. It is a separate group from
         * TabLayout, which follows at 0xbf7 and has no android_ entries at all.
         */
        public static final int TabItem_android_icon = 0xbf4;
        public static final int TabItem_android_layout = 0xbf5;
        public static final int TabItem_android_text = 0xbf6;
        /**
         * TabLayout has 25 entries, 0xbf7 to 0xc0f (3063 to 3087 in decimal), in alphabetical
         * order of the part after the group name.
         */
        public static final int TabLayout_tabBackground = 0xbf7;
        public static final int TabLayout_tabContentStart = 0xbf8;
        public static final int TabLayout_tabGravity = 0xbf9;
        public static final int TabLayout_tabIconTint = 0xbfa;
        public static final int TabLayout_tabIconTintMode = 0xbfb;
        public static final int TabLayout_tabIndicator = 0xbfc;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0xbfd;
        public static final int TabLayout_tabIndicatorColor = 0xbfe;
        public static final int TabLayout_tabIndicatorFullWidth = 0xbff;
        /**
         * 0xc00 directly follows 0xbff on the line before. The change in the leading hex digit is
         * a carry, not a gap in the numbering.
         */
        public static final int TabLayout_tabIndicatorGravity = 0xc00;
        public static final int TabLayout_tabIndicatorHeight = 0xc01;
        public static final int TabLayout_tabInlineLabel = 0xc02;
        public static final int TabLayout_tabMaxWidth = 0xc03;
        public static final int TabLayout_tabMinWidth = 0xc04;
        public static final int TabLayout_tabMode = 0xc05;
        public static final int TabLayout_tabPadding = 0xc06;
        public static final int TabLayout_tabPaddingBottom = 0xc07;
        public static final int TabLayout_tabPaddingEnd = 0xc08;
        public static final int TabLayout_tabPaddingStart = 0xc09;
        public static final int TabLayout_tabPaddingTop = 0xc0a;
        public static final int TabLayout_tabRippleColor = 0xc0b;
        public static final int TabLayout_tabSelectedTextColor = 0xc0c;
        public static final int TabLayout_tabTextAppearance = 0xc0d;
        public static final int TabLayout_tabTextColor = 0xc0e;
        public static final int TabLayout_tabUnboundedRipple = 0xc0f;
        /**
         * The group has both TextAppearance_android_fontFamily (0xc10) and
         * TextAppearance_fontFamily (0xc1b). The same attribute name in two namespaces gives two
         * separate constants, eleven values apart, and either one can be picked by mistake.
         */
        public static final int TextAppearance_android_fontFamily = 0xc10;
        public static final int TextAppearance_android_shadowColor = 0xc11;
        public static final int TextAppearance_android_shadowDx = 0xc12;
        public static final int TextAppearance_android_shadowDy = 0xc13;
        public static final int TextAppearance_android_shadowRadius = 0xc14;
        public static final int TextAppearance_android_textColor = 0xc15;
        public static final int TextAppearance_android_textColorHint = 0xc16;
        public static final int TextAppearance_android_textColorLink = 0xc17;
        public static final int TextAppearance_android_textSize = 0xc18;
        public static final int TextAppearance_android_textStyle = 0xc19;
        public static final int TextAppearance_android_typeface = 0xc1a;
        public static final int TextAppearance_fontFamily = 0xc1b;
        public static final int TextAppearance_textAllCaps = 0xc1c;
        /**
         * TextInputLayout has 28 entries, 0xc1d to 0xc38. Its two android_ entries come first
         * because android sorts ahead of box. Nine box entries follow as one contiguous run.
         */
        public static final int TextInputLayout_android_hint = 0xc1d;
        public static final int TextInputLayout_android_textColorHint = 0xc1e;
        /**
         * The attr class numbers these same nine box names 92 to 100, so for this run the
         * styleable value is always the attr value plus 3011 (0xc1f is 3103, and 3103 - 92 =
         * 3011). counterEnabled breaks the pattern: 0xc28 is 3112 and the attr value is 189, a
         * difference of 2923. No fixed offset converts one class's numbers into the other's.
         */
        public static final int TextInputLayout_boxBackgroundColor = 0xc1f;
        public static final int TextInputLayout_boxBackgroundMode = 0xc20;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0xc21;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0xc22;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0xc23;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0xc24;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0xc25;
        public static final int TextInputLayout_boxStrokeColor = 0xc26;
        public static final int TextInputLayout_boxStrokeWidth = 0xc27;
        public static final int TextInputLayout_counterEnabled = 0xc28;
        public static final int TextInputLayout_counterMaxLength = 0xc29;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0xc2a;
        public static final int TextInputLayout_counterTextAppearance = 0xc2b;
        public static final int TextInputLayout_errorEnabled = 0xc2c;
        public static final int TextInputLayout_errorTextAppearance = 0xc2d;
        public static final int TextInputLayout_helperText = 0xc2e;
        public static final int TextInputLayout_helperTextEnabled = 0xc2f;
        public static final int TextInputLayout_helperTextTextAppearance = 0xc30;
        public static final int TextInputLayout_hintAnimationEnabled = 0xc31;
        public static final int TextInputLayout_hintEnabled = 0xc32;
        public static final int TextInputLayout_hintTextAppearance = 0xc33;
        public static final int TextInputLayout_passwordToggleContentDescription = 0xc34;
        public static final int TextInputLayout_passwordToggleDrawable = 0xc35;
        public static final int TextInputLayout_passwordToggleEnabled = 0xc36;
        public static final int TextInputLayout_passwordToggleTint = 0xc37;
        public static final int TextInputLayout_passwordToggleTintMode = 0xc38;
        /**
         * These three entries are listed above Theme_ but numbered after all of it. Theme_ runs
         * 0xc39 to 0xca6 and these take 0xca7 to 0xca9. Toolbar_android_gravity at 0xcaa continues
         * from here, more than a hundred lines further down.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0xca7;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0xca8;
        public static final int ThemeEnforcement_enforceTextAppearance = 0xca9;
        /**
         * Theme_ has 110 entries, 0xc39 to 0xca6. Many share a name with an attr field, yet the
         * two numberings drift apart. actionBarDivider is 0xc39 (3129) here and 21 in attr, a
         * difference of 3108. attr also has actionLayout (34), which has no Theme_ entry, so for
         * actionMenuTextAppearance the difference falls to 3142 - 35 = 3107.
         */
        public static final int Theme_actionBarDivider = 0xc39;
        public static final int Theme_actionBarItemBackground = 0xc3a;
        public static final int Theme_actionBarPopupTheme = 0xc3b;
        public static final int Theme_actionBarSize = 0xc3c;
        public static final int Theme_actionBarSplitStyle = 0xc3d;
        public static final int Theme_actionBarStyle = 0xc3e;
        public static final int Theme_actionBarTabBarStyle = 0xc3f;
        public static final int Theme_actionBarTabStyle = 0xc40;
        public static final int Theme_actionBarTabTextStyle = 0xc41;
        public static final int Theme_actionBarTheme = 0xc42;
        public static final int Theme_actionBarWidgetTheme = 0xc43;
        public static final int Theme_actionButtonStyle = 0xc44;
        public static final int Theme_actionDropDownStyle = 0xc45;
        public static final int Theme_actionMenuTextAppearance = 0xc46;
        public static final int Theme_actionMenuTextColor = 0xc47;
        public static final int Theme_actionModeBackground = 0xc48;
        public static final int Theme_actionModeCloseButtonStyle = 0xc49;
        public static final int Theme_actionModeCloseDrawable = 0xc4a;
        public static final int Theme_actionModeCopyDrawable = 0xc4b;
        public static final int Theme_actionModeCutDrawable = 0xc4c;
        public static final int Theme_actionModeFindDrawable = 0xc4d;
        public static final int Theme_actionModePasteDrawable = 0xc4e;
        public static final int Theme_actionModePopupWindowStyle = 0xc4f;
        public static final int Theme_actionModeSelectAllDrawable = 0xc50;
        public static final int Theme_actionModeShareDrawable = 0xc51;
        public static final int Theme_actionModeSplitBackground = 0xc52;
        public static final int Theme_actionModeStyle = 0xc53;
        public static final int Theme_actionModeWebSearchDrawable = 0xc54;
        public static final int Theme_actionOverflowButtonStyle = 0xc55;
        public static final int Theme_actionOverflowMenuStyle = 0xc56;
        public static final int Theme_activityChooserViewStyle = 0xc57;
        public static final int Theme_alertDialogButtonGroupStyle = 0xc58;
        public static final int Theme_alertDialogCenterButtons = 0xc59;
        public static final int Theme_alertDialogStyle = 0xc5a;
        public static final int Theme_alertDialogTheme = 0xc5b;
        /**
         * Two android_ entries (0xc5c, 0xc5d) sit in the middle of the Theme_ run. The list is
         * ordered by the text after Theme_, and android falls between alertDialogTheme and
         * autoCompleteTextViewStyle.
         */
        public static final int Theme_android_windowAnimationStyle = 0xc5c;
        public static final int Theme_android_windowIsFloating = 0xc5d;
        public static final int Theme_autoCompleteTextViewStyle = 0xc5e;
        public static final int Theme_borderlessButtonStyle = 0xc5f;
        public static final int Theme_buttonBarButtonStyle = 0xc60;
        public static final int Theme_buttonBarNegativeButtonStyle = 0xc61;
        public static final int Theme_buttonBarNeutralButtonStyle = 0xc62;
        public static final int Theme_buttonBarPositiveButtonStyle = 0xc63;
        public static final int Theme_buttonBarStyle = 0xc64;
        public static final int Theme_buttonStyle = 0xc65;
        public static final int Theme_buttonStyleSmall = 0xc66;
        public static final int Theme_checkboxStyle = 0xc67;
        public static final int Theme_checkedTextViewStyle = 0xc68;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark occur three times in R2: here as 0xc69,
         * 0xc6e and 0xc6f; in attr as 158, 165 and 166; and in color as 656, 657 and 660. Only the
         * enclosing class tells which number a bare name refers to.
         */
        public static final int Theme_colorAccent = 0xc69;
        public static final int Theme_colorButtonNormal = 0xc6a;
        public static final int Theme_colorControlActivated = 0xc6b;
        public static final int Theme_colorControlHighlight = 0xc6c;
        public static final int Theme_colorControlNormal = 0xc6d;
        public static final int Theme_colorPrimary = 0xc6e;
        public static final int Theme_colorPrimaryDark = 0xc6f;
        public static final int Theme_colorSwitchThumbNormal = 0xc70;
        public static final int Theme_controlBackground = 0xc71;
        public static final int Theme_dialogPreferredPadding = 0xc72;
        public static final int Theme_dialogTheme = 0xc73;
        public static final int Theme_dividerHorizontal = 0xc74;
        public static final int Theme_dividerVertical = 0xc75;
        public static final int Theme_dropDownListViewStyle = 0xc76;
        public static final int Theme_dropdownListPreferredItemHeight = 0xc77;
        public static final int Theme_editTextBackground = 0xc78;
        public static final int Theme_editTextColor = 0xc79;
        public static final int Theme_editTextStyle = 0xc7a;
        public static final int Theme_homeAsUpIndicator = 0xc7b;
        public static final int Theme_imageButtonStyle = 0xc7c;
        public static final int Theme_listChoiceBackgroundIndicator = 0xc7d;
        public static final int Theme_listDividerAlertDialog = 0xc7e;
        public static final int Theme_listPopupWindowStyle = 0xc7f;
        public static final int Theme_listPreferredItemHeight = 0xc80;
        public static final int Theme_listPreferredItemHeightLarge = 0xc81;
        public static final int Theme_listPreferredItemHeightSmall = 0xc82;
        public static final int Theme_listPreferredItemPaddingLeft = 0xc83;
        public static final int Theme_listPreferredItemPaddingRight = 0xc84;
        public static final int Theme_panelBackground = 0xc85;
        public static final int Theme_panelMenuListTheme = 0xc86;
        public static final int Theme_panelMenuListWidth = 0xc87;
        public static final int Theme_popupMenuStyle = 0xc88;
        public static final int Theme_popupWindowStyle = 0xc89;
        public static final int Theme_radioButtonStyle = 0xc8a;
        public static final int Theme_ratingBarStyle = 0xc8b;
        public static final int Theme_searchViewStyle = 0xc8c;
        public static final int Theme_seekBarStyle = 0xc8d;
        public static final int Theme_selectableItemBackground = 0xc8e;
        public static final int Theme_selectableItemBackgroundBorderless = 0xc8f;
        public static final int Theme_spinnerDropDownItemStyle = 0xc90;
        public static final int Theme_spinnerStyle = 0xc91;
        public static final int Theme_switchStyle = 0xc92;
        public static final int Theme_textAppearanceLargePopupMenu = 0xc93;
        public static final int Theme_textAppearanceListItem = 0xc94;
        public static final int Theme_textAppearanceListItemSmall = 0xc95;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0xc96;
        public static final int Theme_textAppearanceSearchResultTitle = 0xc97;
        public static final int Theme_textAppearanceSmallPopupMenu = 0xc98;
        public static final int Theme_textColorAlertDialogListItem = 0xc99;
        public static final int Theme_textColorSearchUrl = 0xc9a;
        public static final int Theme_toolbarNavigationButtonStyle = 0xc9b;
        public static final int Theme_toolbarStyle = 0xc9c;
        public static final int Theme_windowActionBar = 0xc9d;
        public static final int Theme_windowActionBarOverlay = 0xc9e;
        public static final int Theme_windowActionModeOverlay = 0xc9f;
        public static final int Theme_windowFixedHeightMajor = 0xca0;
        public static final int Theme_windowFixedHeightMinor = 0xca1;
        public static final int Theme_windowFixedWidthMajor = 0xca2;
        public static final int Theme_windowFixedWidthMinor = 0xca3;
        public static final int Theme_windowMinWidthMajor = 0xca4;
        public static final int Theme_windowMinWidthMinor = 0xca5;
        public static final int Theme_windowNoTitle = 0xca6;
        /**
         * Toolbar has 29 entries, 0xcaa to 0xcc6, continuing from
         * ThemeEnforcement_enforceTextAppearance at 0xca9.
         */
        public static final int Toolbar_android_gravity = 0xcaa;
        public static final int Toolbar_android_minHeight = 0xcab;
        public static final int Toolbar_buttonGravity = 0xcac;
        public static final int Toolbar_collapseContentDescription = 0xcad;
        public static final int Toolbar_collapseIcon = 0xcae;
        public static final int Toolbar_contentInsetEnd = 0xcaf;
        public static final int Toolbar_contentInsetEndWithActions = 0xcb0;
        public static final int Toolbar_contentInsetLeft = 0xcb1;
        public static final int Toolbar_contentInsetRight = 0xcb2;
        public static final int Toolbar_contentInsetStart = 0xcb3;
        public static final int Toolbar_contentInsetStartWithNavigation = 0xcb4;
        public static final int Toolbar_logo = 0xcb5;
        public static final int Toolbar_logoDescription = 0xcb6;
        public static final int Toolbar_maxButtonHeight = 0xcb7;
        public static final int Toolbar_navigationContentDescription = 0xcb8;
        public static final int Toolbar_navigationIcon = 0xcb9;
        public static final int Toolbar_popupTheme = 0xcba;
        public static final int Toolbar_subtitle = 0xcbb;
        public static final int Toolbar_subtitleTextAppearance = 0xcbc;
        public static final int Toolbar_subtitleTextColor = 0xcbd;
        public static final int Toolbar_title = 0xcbe;
        public static final int Toolbar_titleMargin = 0xcbf;
        public static final int Toolbar_titleMarginBottom = 0xcc0;
        public static final int Toolbar_titleMarginEnd = 0xcc1;
        public static final int Toolbar_titleMarginStart = 0xcc2;
        public static final int Toolbar_titleMarginTop = 0xcc3;
        /**
         * This differs from Toolbar_titleMargin (0xcbf) only by the final s. The four
         * titleMarginBottom, End, Start and Top entries sit between the two, so their values are
         * five apart (0xcc4 - 0xcbf = 5).
         */
        public static final int Toolbar_titleMargins = 0xcc4;
        public static final int Toolbar_titleTextAppearance = 0xcc5;
        public static final int Toolbar_titleTextColor = 0xcc6;
        /**
         * View_android_theme (0xcc8) and View_theme (0xccb) are the same attribute name in two
         * namespaces, three values apart. View_android_focusable (0xcc7) is also distinct from
         * SearchView_android_focusable (0xbc4).
         */
        public static final int View_android_focusable = 0xcc7;
        public static final int View_android_theme = 0xcc8;
        public static final int View_paddingEnd = 0xcc9;
        public static final int View_paddingStart = 0xcca;
        public static final int View_theme = 0xccb;
        /**
         * ViewBackgroundHelper follows View_ here, even though in character order ViewB comes
         * before View_. Its values, 0xccc to 0xcce, still climb on from View_theme at 0xccb, so in
         * this stretch value order matches line order.
         */
        public static final int ViewBackgroundHelper_android_background = 0xccc;
        public static final int ViewBackgroundHelper_backgroundTint = 0xccd;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0xcce;
        /**
         * These are the last styleable entries. ViewStubCompat_android_layout at 0xcd1 is the
         * value the later dimen class counts on. A styleable entry added after it would take
         * 0xcd2, which margin_medium already holds, unless every value from dimen onward moves up.
         */
        public static final int ViewStubCompat_android_id = 0xccf;
        public static final int ViewStubCompat_android_inflatedId = 0xcd0;
        public static final int ViewStubCompat_android_layout = 0xcd1;
    }

    /**
     * Four entries, 0x6f2 to 0x6f5 (1778 to 1781 in decimal). They lie above color's highest
     * value, 786, and below styleable's lowest, 2925, so they collide with nothing. The
     * underscores join the parts of each style name.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 0x6f2;
        public static final int AlertDialog_AppCompat_Light = 0x6f3;
        public static final int Animation_AppCompat_Dialog = 0x6f4;
        public static final int Animation_AppCompat_DropDownUp = 0x6f5;
    }

  /**
   * Decimal values 21 to 296, one per line with no gaps, 276 entries in all. They are sorted by
   * name with uppercase letters ahead of lowercase and ahead of underscore: dropDownListViewStyle
   * (208) comes before dropdownListPreferredItemHeight (209), and constraintSet (170) before
   * constraint_referenced_ids (171).
   */
  public static final class attr {
    /**
     * 21 is the lowest value anywhere in R2, so no constant here is 0 and none of 1 to 20 is used.
     * An int holding 0 therefore matches no field of this class.
     */
    public static final int actionBarDivider = 21;
    public static final int actionBarItemBackground = 22;
    public static final int actionBarPopupTheme = 23;
    public static final int actionBarSize = 24;
    public static final int actionBarSplitStyle = 25;
    public static final int actionBarStyle = 26;
    public static final int actionBarTabBarStyle = 27;
    public static final int actionBarTabStyle = 28;
    public static final int actionBarTabTextStyle = 29;
    public static final int actionBarTheme = 30;
    public static final int actionBarWidgetTheme = 31;
    public static final int actionButtonStyle = 32;
    public static final int actionDropDownStyle = 33;
    public static final int actionLayout = 34;
    public static final int actionMenuTextAppearance = 35;
    public static final int actionMenuTextColor = 36;
    public static final int actionModeBackground = 37;
    public static final int actionModeCloseButtonStyle = 38;
    public static final int actionModeCloseDrawable = 39;
    public static final int actionModeCopyDrawable = 40;
    public static final int actionModeCutDrawable = 41;
    public static final int actionModeFindDrawable = 42;
    public static final int actionModePasteDrawable = 43;
    public static final int actionModePopupWindowStyle = 44;
    public static final int actionModeSelectAllDrawable = 45;
    public static final int actionModeShareDrawable = 46;
    public static final int actionModeSplitBackground = 47;
    public static final int actionModeStyle = 48;
    public static final int actionModeWebSearchDrawable = 49;
    public static final int actionOverflowButtonStyle = 50;
    public static final int actionOverflowMenuStyle = 51;
    public static final int actionProviderClass = 52;
    public static final int actionViewClass = 53;
    public static final int activityChooserViewStyle = 54;
    public static final int alertDialogButtonGroupStyle = 55;
    public static final int alertDialogCenterButtons = 56;
    public static final int alertDialogStyle = 57;
    public static final int alertDialogTheme = 58;
    public static final int alignContent = 59;
    public static final int alignItems = 60;
    public static final int allowStacking = 61;
    public static final int alpha = 62;
    public static final int alphabeticModifiers = 63;
    public static final int arrowHeadLength = 64;
    public static final int arrowShaftLength = 65;
    public static final int autoCompleteTextViewStyle = 66;
    public static final int autoSizeMaxTextSize = 67;
    public static final int autoSizeMinTextSize = 68;
    public static final int autoSizePresetSizes = 69;
    public static final int autoSizeStepGranularity = 70;
    public static final int autoSizeTextType = 71;
    /**
     * Plain names such as background (72), content (172), height (259) and icon (272) exist only
     * in attr. Writing them with the R2.attr qualifier keeps it clear that they are attr constants
     * and not members of another nested class.
     */
    public static final int background = 72;
    public static final int backgroundSplit = 73;
    public static final int backgroundStacked = 74;
    public static final int backgroundTint = 75;
    public static final int backgroundTintMode = 76;
    public static final int barLength = 77;
    public static final int barrierAllowsGoneWidgets = 78;
    public static final int barrierDirection = 79;
    /**
     * The six behavior_ attrs take 80 to 85 and keep the underscore in their names. The styleable
     * pair ScrollingViewBehavior_Layout_behavior_overlapTop and
     * ScrollingViewBehavior_Params_behavior_overlapTop both end in this same behavior_overlapTop,
     * whose attr value is 83.
     */
    public static final int behavior_autoHide = 80;
    public static final int behavior_fitToContents = 81;
    public static final int behavior_hideable = 82;
    public static final int behavior_overlapTop = 83;
    public static final int behavior_peekHeight = 84;
    public static final int behavior_skipCollapsed = 85;
    public static final int borderWidth = 86;
    public static final int borderlessButtonStyle = 87;
    public static final int bottomAppBarStyle = 88;
    public static final int bottomNavigationStyle = 89;
    public static final int bottomSheetDialogTheme = 90;
    public static final int bottomSheetStyle = 91;
    public static final int boxBackgroundColor = 92;
    public static final int boxBackgroundMode = 93;
    public static final int boxCollapsedPaddingTop = 94;
    public static final int boxCornerRadiusBottomEnd = 95;
    public static final int boxCornerRadiusBottomStart = 96;
    public static final int boxCornerRadiusTopEnd = 97;
    public static final int boxCornerRadiusTopStart = 98;
    public static final int boxStrokeColor = 99;
    public static final int boxStrokeWidth = 100;
    public static final int buttonBarButtonStyle = 101;
    public static final int buttonBarNegativeButtonStyle = 102;
    public static final int buttonBarNeutralButtonStyle = 103;
    public static final int buttonBarPositiveButtonStyle = 104;
    public static final int buttonBarStyle = 105;
    public static final int buttonGravity = 106;
    public static final int buttonIconDimen = 107;
    public static final int buttonPanelSideLayout = 108;
    public static final int buttonStyle = 109;
    public static final int buttonStyleSmall = 110;
    public static final int buttonTint = 111;
    public static final int buttonTintMode = 112;
    public static final int cardBackgroundColor = 113;
    public static final int cardCornerRadius = 114;
    public static final int cardElevation = 115;
    public static final int cardMaxElevation = 116;
    public static final int cardPreventCornerOverlap = 117;
    public static final int cardUseCompatPadding = 118;
    public static final int cardViewStyle = 119;
    public static final int chainUseRtl = 120;
    public static final int checkboxStyle = 121;
    public static final int checkedChip = 122;
    public static final int checkedIcon = 123;
    public static final int checkedIconEnabled = 124;
    public static final int checkedIconVisible = 125;
    public static final int checkedTextViewStyle = 126;
    public static final int chipBackgroundColor = 127;
    public static final int chipCornerRadius = 128;
    public static final int chipEndPadding = 129;
    public static final int chipGroupStyle = 130;
    public static final int chipIcon = 131;
    public static final int chipIconEnabled = 132;
    public static final int chipIconSize = 133;
    public static final int chipIconTint = 134;
    public static final int chipIconVisible = 135;
    public static final int chipMinHeight = 136;
    public static final int chipSpacing = 137;
    public static final int chipSpacingHorizontal = 138;
    public static final int chipSpacingVertical = 139;
    public static final int chipStandaloneStyle = 140;
    public static final int chipStartPadding = 141;
    public static final int chipStrokeColor = 142;
    public static final int chipStrokeWidth = 143;
    public static final int chipStyle = 144;
    public static final int closeIcon = 145;
    public static final int closeIconEnabled = 146;
    public static final int closeIconEndPadding = 147;
    public static final int closeIconSize = 148;
    public static final int closeIconStartPadding = 149;
    public static final int closeIconTint = 150;
    public static final int closeIconVisible = 151;
    public static final int closeItemLayout = 152;
    public static final int collapseContentDescription = 153;
    public static final int collapseIcon = 154;
    public static final int collapsedTitleGravity = 155;
    public static final int collapsedTitleTextAppearance = 156;
    /**
     * This field is named color and lives inside attr, so R2.attr.color is the int 157. R2.color
     * is instead the nested class of color constants further down, and a bare color refers to
     * whichever of the two is in scope.
     */
    public static final int color = 157;
    public static final int colorAccent = 158;
    public static final int colorBackgroundFloating = 159;
    public static final int colorButtonNormal = 160;
    public static final int colorControlActivated = 161;
    public static final int colorControlHighlight = 162;
    public static final int colorControlNormal = 163;
    public static final int colorError = 164;
    public static final int colorPrimary = 165;
    public static final int colorPrimaryDark = 166;
    public static final int colorSecondary = 167;
    public static final int colorSwitchThumbNormal = 168;
    public static final int commitIcon = 169;
    public static final int constraintSet = 170;
    public static final int constraint_referenced_ids = 171;
    public static final int content = 172;
    public static final int contentDescription = 173;
    public static final int contentInsetEnd = 174;
    public static final int contentInsetEndWithActions = 175;
    public static final int contentInsetLeft = 176;
    public static final int contentInsetRight = 177;
    public static final int contentInsetStart = 178;
    public static final int contentInsetStartWithNavigation = 179;
    public static final int contentPadding = 180;
    public static final int contentPaddingBottom = 181;
    public static final int contentPaddingLeft = 182;
    public static final int contentPaddingRight = 183;
    public static final int contentPaddingTop = 184;
    public static final int contentScrim = 185;
    public static final int controlBackground = 186;
    public static final int coordinatorLayoutStyle = 187;
    public static final int cornerRadius = 188;
    public static final int counterEnabled = 189;
    public static final int counterMaxLength = 190;
    public static final int counterOverflowTextAppearance = 191;
    public static final int counterTextAppearance = 192;
    public static final int customNavigationLayout = 193;
    public static final int defaultQueryHint = 194;
    public static final int dialogCornerRadius = 195;
    public static final int dialogPreferredPadding = 196;
    public static final int dialogTheme = 197;
    public static final int displayOptions = 198;
    public static final int divider = 199;
    public static final int dividerDrawable = 200;
    public static final int dividerDrawableHorizontal = 201;
    public static final int dividerDrawableVertical = 202;
    public static final int dividerHorizontal = 203;
    public static final int dividerPadding = 204;
    public static final int dividerVertical = 205;
    public static final int drawableSize = 206;
    public static final int drawerArrowStyle = 207;
    public static final int dropDownListViewStyle = 208;
    public static final int dropdownListPreferredItemHeight = 209;
    public static final int editTextBackground = 210;
    public static final int editTextColor = 211;
    public static final int editTextStyle = 212;
    public static final int elevation = 213;
    public static final int emptyVisibility = 214;
    public static final int enforceMaterialTheme = 215;
    public static final int enforceTextAppearance = 216;
    public static final int errorEnabled = 217;
    public static final int errorTextAppearance = 218;
    public static final int expandActivityOverflowButtonDrawable = 219;
    public static final int expanded = 220;
    public static final int expandedTitleGravity = 221;
    public static final int expandedTitleMargin = 222;
    public static final int expandedTitleMarginBottom = 223;
    public static final int expandedTitleMarginEnd = 224;
    public static final int expandedTitleMarginStart = 225;
    public static final int expandedTitleMarginTop = 226;
    public static final int expandedTitleTextAppearance = 227;
    public static final int fabAlignmentMode = 228;
    public static final int fabCradleMargin = 229;
    public static final int fabCradleRoundedCornerRadius = 230;
    public static final int fabCradleVerticalOffset = 231;
    public static final int fabCustomSize = 232;
    public static final int fabSize = 233;
    public static final int fastScrollEnabled = 234;
    public static final int fastScrollHorizontalThumbDrawable = 235;
    public static final int fastScrollHorizontalTrackDrawable = 236;
    public static final int fastScrollVerticalThumbDrawable = 237;
    public static final int fastScrollVerticalTrackDrawable = 238;
    public static final int firstBaselineToTopHeight = 239;
    public static final int flexDirection = 240;
    public static final int flexWrap = 241;
    public static final int floatingActionButtonStyle = 242;
    public static final int font = 243;
    public static final int fontFamily = 244;
    public static final int fontProviderAuthority = 245;
    public static final int fontProviderCerts = 246;
    public static final int fontProviderFetchStrategy = 247;
    public static final int fontProviderFetchTimeout = 248;
    public static final int fontProviderPackage = 249;
    public static final int fontProviderQuery = 250;
    public static final int fontProviderSystemFontFamily = 251;
    public static final int fontStyle = 252;
    public static final int fontVariationSettings = 253;
    public static final int fontWeight = 254;
    public static final int foregroundInsidePadding = 255;
    public static final int gapBetweenBars = 256;
    public static final int goIcon = 257;
    public static final int headerLayout = 258;
    public static final int height = 259;
    public static final int helperText = 260;
    public static final int helperTextEnabled = 261;
    public static final int helperTextTextAppearance = 262;
    public static final int hideMotionSpec = 263;
    public static final int hideOnContentScroll = 264;
    public static final int hideOnScroll = 265;
    public static final int hintAnimationEnabled = 266;
    public static final int hintEnabled = 267;
    public static final int hintTextAppearance = 268;
    public static final int homeAsUpIndicator = 269;
    public static final int homeLayout = 270;
    public static final int hoveredFocusedTranslationZ = 271;
    public static final int icon = 272;
    public static final int iconEndPadding = 273;
    public static final int iconGravity = 274;
    public static final int iconPadding = 275;
    public static final int iconSize = 276;
    public static final int iconStartPadding = 277;
    public static final int iconTint = 278;
    public static final int iconTintMode = 279;
    public static final int iconifiedByDefault = 280;
    public static final int imageButtonStyle = 281;
    public static final int indeterminateProgressStyle = 282;
    public static final int initialActivityCount = 283;
    public static final int insetForeground = 284;
    public static final int isLightTheme = 285;
    public static final int itemBackground = 286;
    public static final int itemHorizontalPadding = 287;
    public static final int itemHorizontalTranslationEnabled = 288;
    public static final int itemIconPadding = 289;
    public static final int itemIconSize = 290;
    public static final int itemIconTint = 291;
    public static final int itemPadding = 292;
    public static final int itemSpacing = 293;
    public static final int itemTextAppearance = 294;
    public static final int itemTextAppearanceActive = 295;
    /**
     * This is the highest attr value, 296. The next value used is bool's 593, so no field here
     * takes any of 297 to 592.
     */
    public static final int itemTextAppearanceInactive = 296;
  }

  /**
   * Twelve values, 593 to 604, running straight into color, which starts at 605. A bool entry
   * numbered 605 would duplicate abc_background_cache_hint_selector_material_dark.
   */
  public static final class bool {
    /**
     * The abc_ prefix is part of each name as written. The eight abc_ entries take 593 to 600, and
     * the remaining four follow alphabetically at 601 to 604.
     */
    public static final int abc_action_bar_embed_tabs = 593;
    public static final int abc_action_bar_embed_tabs_pre_jb = 594;
    public static final int abc_action_bar_expanded_action_views_exclusive = 595;
    public static final int abc_allow_stacked_button_bar = 596;
    public static final int abc_config_actionMenuItemAllCaps = 597;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 598;
    public static final int abc_config_closeDialogWhenTouchOutside = 599;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 600;
    /**
     * is_landscape, is_portrait and is_tablet are int constants (601, 602, 603), not booleans.
     * Each value is fixed whatever the device is doing, and Java will not accept one where a
     * boolean is required.
     */
    public static final int is_landscape = 601;
    public static final int is_portrait = 602;
    public static final int is_tablet = 603;
    public static final int mtrl_btn_textappearance_all_caps = 604;
  }

  /**
   * 182 entries, 605 to 786, one per line with no gaps, mixing names that use underscores with
   * camelCase names.
   */
  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark = 605;
    public static final int abc_background_cache_hint_selector_material_light = 606;
    public static final int abc_btn_colored_borderless_text_material = 607;
    public static final int abc_btn_colored_text_material = 608;
    public static final int abc_color_highlight_material = 609;
    public static final int abc_hint_foreground_material_dark = 610;
    public static final int abc_hint_foreground_material_light = 611;
    public static final int abc_input_method_navigation_guard = 612;
    public static final int abc_primary_text_disable_only_material_dark = 613;
    public static final int abc_primary_text_disable_only_material_light = 614;
    public static final int abc_primary_text_material_dark = 615;
    public static final int abc_primary_text_material_light = 616;
    public static final int abc_search_url_text = 617;
    public static final int abc_search_url_text_normal = 618;
    public static final int abc_search_url_text_pressed = 619;
    public static final int abc_search_url_text_selected = 620;
    public static final int abc_secondary_text_material_dark = 621;
    public static final int abc_secondary_text_material_light = 622;
    public static final int abc_tint_btn_checkable = 623;
    public static final int abc_tint_default = 624;
    public static final int abc_tint_edittext = 625;
    public static final int abc_tint_seek_thumb = 626;
    public static final int abc_tint_spinner = 627;
    public static final int abc_tint_switch_track = 628;
    public static final int accent_material_dark = 629;
    public static final int accent_material_light = 630;
    public static final int androidx_core_ripple_material_light = 631;
    public static final int androidx_core_secondary_text_default_material_light = 632;
    /**
     * This entry and the two after it (633 to 635) break alphabetical order: they come after
     * androidx_core_secondary_text_default_material_light and before
     * background_floating_material_dark (636). The numbers still rise by one per line, so in this
     * class values follow line order rather than sorted order.
     */
    public static final int dalmefenBlue = 633;
    public static final int dalmefenGreen = 634;
    public static final int dalmefenRed = 635;
    public static final int background_floating_material_dark = 636;
    public static final int background_floating_material_light = 637;
    public static final int background_material_dark = 638;
    public static final int background_material_light = 639;
    public static final int black = 640;
    public static final int blue400 = 641;
    public static final int bright_foreground_disabled_material_dark = 642;
    public static final int bright_foreground_disabled_material_light = 643;
    public static final int bright_foreground_inverse_material_dark = 644;
    public static final int bright_foreground_inverse_material_light = 645;
    public static final int bright_foreground_material_dark = 646;
    public static final int bright_foreground_material_light = 647;
    public static final int buttonDisabled = 648;
    public static final int buttonTertiary = 649;
    public static final int button_material_dark = 650;
    public static final int button_material_light = 651;
    public static final int cardview_dark_background = 652;
    public static final int cardview_light_background = 653;
    public static final int cardview_shadow_end_color = 654;
    public static final int cardview_shadow_start_color = 655;
    public static final int colorAccent = 656;
    public static final int colorPrimary = 657;
    public static final int colorPrimaryButton = 658;
    public static final int colorPrimaryButtonPressed = 659;
    public static final int colorPrimaryDark = 660;
    public static final int darkGray = 661;
    public static final int darkText = 662;
    public static final int darkestGray = 663;
    public static final int design_bottom_navigation_shadow_color = 664;
    public static final int design_default_color_primary = 665;
    public static final int design_default_color_primary_dark = 666;
    public static final int design_error = 667;
    public static final int design_fab_shadow_end_color = 668;
    public static final int design_fab_shadow_mid_color = 669;
    public static final int design_fab_shadow_start_color = 670;
    public static final int design_fab_stroke_end_inner_color = 671;
    public static final int design_fab_stroke_end_outer_color = 672;
    public static final int design_fab_stroke_top_inner_color = 673;
    public static final int design_fab_stroke_top_outer_color = 674;
    public static final int design_snackbar_background_color = 675;
    public static final int design_textinput_error_color = 676;
    public static final int design_tint_password_toggle = 677;
    public static final int dim_foreground_disabled_material_dark = 678;
    public static final int dim_foreground_disabled_material_light = 679;
    public static final int dim_foreground_material_dark = 680;
    public static final int dim_foreground_material_light = 681;
    public static final int disableGrey = 682;
    public static final int error_color_material_dark = 683;
    public static final int error_color_material_light = 684;
    public static final int error_red = 685;
    public static final int foreground_material_dark = 686;
    public static final int foreground_material_light = 687;
    public static final int green100 = 688;
    public static final int grey100 = 689;
    public static final int grey300 = 690;
    public static final int grey600 = 691;
    public static final int grey800 = 692;
    public static final int greyBorder = 693;
    public static final int greyDisabled = 694;
    public static final int greyTransparent600 = 695;
    public static final int headerGrey = 696;
    public static final int highlighted_text_material_dark = 697;
    public static final int highlighted_text_material_light = 698;
    public static final int hint_foreground_material_dark = 699;
    public static final int hint_foreground_material_light = 700;
    public static final int hospicePurple = 701;
    public static final int lightPink = 702;
    public static final int lightText = 703;
    /**
     * Numeric suffixes sort as text, not as numbers. material_grey_50 (711) falls after
     * material_grey_300 (710) and before material_grey_600 (712), and material_grey_850 (714) sits
     * between 800 and 900. A suffix therefore says nothing about where its value falls.
     */
    public static final int material_blue_grey_800 = 704;
    public static final int material_blue_grey_900 = 705;
    public static final int material_blue_grey_950 = 706;
    public static final int material_deep_teal_200 = 707;
    public static final int material_deep_teal_500 = 708;
    public static final int material_grey_100 = 709;
    public static final int material_grey_300 = 710;
    public static final int material_grey_50 = 711;
    public static final int material_grey_600 = 712;
    public static final int material_grey_800 = 713;
    public static final int material_grey_850 = 714;
    public static final int material_grey_900 = 715;
    public static final int mtrl_bottom_nav_colored_item_tint = 716;
    public static final int mtrl_bottom_nav_item_tint = 717;
    public static final int mtrl_btn_bg_color_disabled = 718;
    public static final int mtrl_btn_bg_color_selector = 719;
    public static final int mtrl_btn_ripple_color = 720;
    public static final int mtrl_btn_stroke_color_selector = 721;
    public static final int mtrl_btn_text_btn_ripple_color = 722;
    public static final int mtrl_btn_text_color_disabled = 723;
    public static final int mtrl_btn_text_color_selector = 724;
    public static final int mtrl_btn_transparent_bg_color = 725;
    public static final int mtrl_chip_background_color = 726;
    public static final int mtrl_chip_close_icon_tint = 727;
    public static final int mtrl_chip_ripple_color = 728;
    public static final int mtrl_chip_text_color = 729;
    public static final int mtrl_fab_ripple_color = 730;
    public static final int mtrl_scrim_color = 731;
    public static final int mtrl_tabs_colored_ripple_color = 732;
    public static final int mtrl_tabs_icon_color_selector = 733;
    public static final int mtrl_tabs_icon_color_selector_colored = 734;
    public static final int mtrl_tabs_legacy_text_color_selector = 735;
    public static final int mtrl_tabs_ripple_color = 736;
    public static final int mtrl_text_btn_text_color_selector = 737;
    public static final int mtrl_textinput_default_box_stroke_color = 738;
    public static final int mtrl_textinput_disabled_color = 739;
    public static final int mtrl_textinput_filled_box_default_background_color = 740;
    public static final int mtrl_textinput_hovered_box_stroke_color = 741;
    /**
     * notesLightGrey (742) comes before notes_v3_warning_yellow (743) because an uppercase L sorts
     * ahead of an underscore. nv3ChipBackground (747) comes after the notification_ entries
     * because v sorts after o.
     */
    public static final int notesLightGrey = 742;
    public static final int notes_v3_warning_yellow = 743;
    public static final int notification_action_color_filter = 744;
    public static final int notification_icon_bg_color = 745;
    public static final int notification_material_background_media_default_color = 746;
    public static final int nv3ChipBackground = 747;
    public static final int orange = 748;
    public static final int peach = 749;
    public static final int previewText = 750;
    public static final int primary_dark_material_dark = 751;
    public static final int primary_dark_material_light = 752;
    public static final int primary_material_dark = 753;
    public static final int primary_material_light = 754;
    public static final int primary_text_default_material_dark = 755;
    public static final int primary_text_default_material_light = 756;
    public static final int primary_text_disabled_material_dark = 757;
    public static final int primary_text_disabled_material_light = 758;
    public static final int read_only = 759;
    public static final int red = 760;
    public static final int red600 = 761;
    public static final int ripple_material_dark = 762;
    public static final int ripple_material_light = 763;
    public static final int search_layover_bg = 764;
    public static final int secondary_text_default_material_dark = 765;
    public static final int secondary_text_default_material_light = 766;
    public static final int secondary_text_disabled_material_dark = 767;
    public static final int secondary_text_disabled_material_light = 768;
    public static final int section_divider_error_bg = 769;
    public static final int section_error_bg = 770;
    public static final int switch_thumb_disabled_material_dark = 771;
    public static final int switch_thumb_disabled_material_light = 772;
    public static final int switch_thumb_material_dark = 773;
    public static final int switch_thumb_material_light = 774;
    public static final int switch_thumb_normal_material_dark = 775;
    public static final int switch_thumb_normal_material_light = 776;
    public static final int textFieldHint = 777;
    public static final int textPrimary = 778;
    public static final int toolTipBlue = 779;
    public static final int toolTipBluishGray = 780;
    public static final int tooltip_background_dark = 781;
    public static final int tooltip_background_light = 782;
    public static final int warmGrey = 783;
    public static final int white = 784;
    public static final int whiteSmoke = 785;
    /**
     * This is the highest color value, 786. style resumes at 0x6f2 (1778), so no field here takes
     * any of 787 to 1777.
     */
    public static final int whiteTransparent50 = 786;
  }

    /**
     * The ids, dimens and strings that the @BindView, @BindDimen and @BindString annotations name.
     * Their values continue after the last styleable value, 0xcd1, so none equals any other value here.
     */
    public static final class dimen {
        /**
         * 0xcd2 is one above ViewStubCompat_android_layout (0xcd1). margin_medium and margin_small
         * are numbered in line order, not by size, so their values say nothing about which margin
         * is larger.
         */
        public static final int margin_medium = 0xcd2;
        public static final int margin_small = 0xcd3;
    }

    /**
     * 46 view ids, 0xcd4 to 0xd01 without gaps, in character order. For example, templateLayout
     * and templateValue come before template_text_area_label because uppercase letters sort ahead
     * of an underscore. All are distinct, so any set of them can serve as case labels in one
     * switch.
     */
    public static final class id {
        /**
         * This is the first id, 0xcd4 (3284), one past margin_small's 0xcd3.
         */
        public static final int answerTextView = 0xcd4;
        public static final int buttonElement = 0xcd5;
        public static final int buttonLayout = 0xcd6;
        public static final int chipsRecyclerView = 0xcd7;
        public static final int clearIcon = 0xcd8;
        public static final int code = 0xcd9;
        /**
         * The date ids (0xcda to 0xcdf) and the time ids (0xcfb to 0xd00) share the same six
         * suffixes in the same order: DividerView, Icon, Input, InputLayout, Label and Layout.
         * Each time id is therefore its date counterpart plus 0x21 (33); for example, dateInput
         * 0xcdc plus 0x21 gives timeInput 0xcfd. This holds only while no id sorts between them,
         * because an inserted id shifts every later value.
         */
        public static final int dateDividerView = 0xcda;
        public static final int dateIcon = 0xcdb;
        public static final int dateInput = 0xcdc;
        public static final int dateInputLayout = 0xcdd;
        public static final int dateLabel = 0xcde;
        public static final int dateLayout = 0xcdf;
        public static final int elementComponent = 0xce0;
        public static final int formElementsRecyclerView = 0xce1;
        public static final int getDropdownLayout = 0xce2;
        public static final int infoButton = 0xce3;
        public static final int labelTextView = 0xce4;
        public static final int maxLengthLabel = 0xce5;
        /**
         * multiSelectDropdownLabel, Layout and Spinner (0xce6 to 0xce8) pair with the three
         * singleSelectDropdown entries (0xcec to 0xcee) by suffix. Each pair is six apart, because
         * the four ids from nestedScrollView to required sit between the two runs plus the two ids
         * between each pair's members...
         */
        public static final int multiSelectDropdownLabel = 0xce6;
        public static final int multiSelectDropdownLayout = 0xce7;
        public static final int multiSelectDropdownSpinner = 0xce8;
        public static final int nestedScrollView = 0xce9;
        public static final int notesv3Loading = 0xcea;
        public static final int required = 0xceb;
        public static final int singleSelectDropdownLabel = 0xcec;
        public static final int singleSelectDropdownLayout = 0xced;
        public static final int singleSelectDropdownSpinner = 0xcee;
        public static final int subElementInstructionsLabel = 0xcef;
        public static final int subElementLabel = 0xcf0;
        public static final int subElementLayout = 0xcf1;
        public static final int tabLabel = 0xcf2;
        public static final int tabListRecyclerView = 0xcf3;
        public static final int templateLayout = 0xcf4;
        public static final int templateValue = 0xcf5;
        public static final int template_text_area_label = 0xcf6;
        public static final int textInput = 0xcf7;
        public static final int textInputLayout = 0xcf8;
        public static final int textLabel = 0xcf9;
        public static final int textLayout = 0xcfa;
        public static final int timeDividerView = 0xcfb;
        public static final int timeIcon = 0xcfc;
        public static final int timeInput = 0xcfd;
        public static final int timeInputLayout = 0xcfe;
        public static final int timeLabel = 0xcff;
        public static final int timeLayout = 0xd00;
        /**
         * This is the last id, 0xd01. string continues from 0xd02 with no gap.
         */
        public static final int viewLabel = 0xd01;
    }

    /**
     * Three ids, 0xd02 to 0xd04, that name strings; the ints are not the text itself. 0xd04 is the
     * highest value anywhere in R2, so a constant added at the end of any class stays unique only
     * if it takes 0xd05 or above.
     */
    public static final class string {
        /**
         * collapse_all and expand_all are unrelated ids that happen to be numbered 0xd02 and
         * 0xd03. Nothing in R2 links them as a pair, and inserting a string alphabetically between
         * them would shift expand_all and select_all_apply up by one.
         */
        public static final int collapse_all = 0xd02;
        public static final int expand_all = 0xd03;
        public static final int select_all_apply = 0xd04;
    }
}

package com.dalmefen.notesv3library;

/**
 * Every field in R2 is static final and set from an int literal, so each one is a compile-time
 * constant. Java copies the value into every class that reads it. A changed value therefore
 * reaches those classes only after they are recompiled. Because they are constant expressions,
 * these fields may also appear in switch case labels and annotation elements, where a non-final
 * field is rejected.
 */
public final class R2 {
    /**
     * The values here form one unbroken run from 0xb6d to 0xcd1: 0xcd1 - 0xb6d + 1 = 357 fields,
     * each value used exactly once. Inserting a field without renumbering the rest would give two
     * names the same value, and any switch over them would then fail to compile with a duplicate
     * case label.
     */
    public static final class styleable {
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 0xb6d;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 0xb6e;
        public static final int MaterialComponentsTheme_textInputStyle = 0xb6f;
        public static final int MaterialSearchView_android_hint = 0xb70;
        public static final int MaterialSearchView_android_textColor = 0xb71;
        public static final int MaterialSearchView_android_textColorHint = 0xb72;
        public static final int MaterialSearchView_searchBackIcon = 0xb73;
        public static final int MaterialSearchView_searchBackground = 0xb74;
        public static final int MaterialSearchView_searchCloseIcon = 0xb75;
        public static final int MaterialSearchView_searchSuggestionBackground = 0xb76;
        public static final int MaterialSearchView_searchSuggestionIcon = 0xb77;
        public static final int MaterialSearchView_searchVoiceIcon = 0xb78;
        public static final int MenuGroup_android_checkableBehavior = 0xb79;
        public static final int MenuGroup_android_enabled = 0xb7a;
        public static final int MenuGroup_android_id = 0xb7b;
        public static final int MenuGroup_android_menuCategory = 0xb7c;
        public static final int MenuGroup_android_orderInCategory = 0xb7d;
        public static final int MenuGroup_android_visible = 0xb7e;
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
        public static final int MenuView_android_headerBackground = 0xb96;
        public static final int MenuView_android_horizontalDivider = 0xb97;
        public static final int MenuView_android_itemBackground = 0xb98;
        public static final int MenuView_android_itemIconDisabledAlpha = 0xb99;
        public static final int MenuView_android_itemTextAppearance = 0xb9a;
        public static final int MenuView_android_verticalDivider = 0xb9b;
        public static final int MenuView_android_windowAnimationStyle = 0xb9c;
        public static final int MenuView_preserveIconSpacing = 0xb9d;
        public static final int MenuView_subMenuArrow = 0xb9e;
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
         * Lines are sorted by name, but values are grouped by prefix. The three PopupWindow_
         * fields below hold 0xbab to 0xbad, and this one comes after them at 0xbae. Read each
         * value from its own field; never work it out by counting lines.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0xbae;
        public static final int PopupWindow_android_popupAnimationStyle = 0xbab;
        public static final int PopupWindow_android_popupBackground = 0xbac;
        public static final int PopupWindow_overlapAnchor = 0xbad;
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
         * The Layout and Params variants share the behavior_overlapTop suffix but are separate
         * constants, 0xbc2 and 0xbc3. Choose one by its full name, because swapping them changes
         * the value.
         */
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0xbc2;
        public static final int ScrollingViewBehavior_Params_behavior_overlapTop = 0xbc3;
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
         * As with PopupWindow, value order differs from text order here. The Snackbar_ fields
         * below hold 0xbd5 and 0xbd6, and these SnackbarLayout_ fields continue at 0xbd7 to 0xbd9.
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
         * This single StateListDrawableItem_ field holds 0xbe5, after the six StateListDrawable_
         * fields below, which run from 0xbdf to 0xbe4.
         */
        public static final int StateListDrawableItem_android_drawable = 0xbe5;
        public static final int StateListDrawable_android_constantSize = 0xbdf;
        public static final int StateListDrawable_android_dither = 0xbe0;
        public static final int StateListDrawable_android_enterFadeDuration = 0xbe1;
        public static final int StateListDrawable_android_exitFadeDuration = 0xbe2;
        public static final int StateListDrawable_android_variablePadding = 0xbe3;
        public static final int StateListDrawable_android_visible = 0xbe4;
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
        public static final int TabItem_android_icon = 0xbf4;
        public static final int TabItem_android_layout = 0xbf5;
        public static final int TabItem_android_text = 0xbf6;
        public static final int TabLayout_tabBackground = 0xbf7;
        public static final int TabLayout_tabContentStart = 0xbf8;
        public static final int TabLayout_tabGravity = 0xbf9;
        public static final int TabLayout_tabIconTint = 0xbfa;
        public static final int TabLayout_tabIconTintMode = 0xbfb;
        public static final int TabLayout_tabIndicator = 0xbfc;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0xbfd;
        public static final int TabLayout_tabIndicatorColor = 0xbfe;
        public static final int TabLayout_tabIndicatorFullWidth = 0xbff;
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
        public static final int TextInputLayout_android_hint = 0xc1d;
        public static final int TextInputLayout_android_textColorHint = 0xc1e;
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
         * These three fields take 0xca7 to 0xca9, the values just past the end of the Theme_
         * group. The run therefore jumps here from 0xc38 to 0xca7 and drops back to 0xc39 on the
         * next line.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0xca7;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0xca8;
        public static final int ThemeEnforcement_enforceTextAppearance = 0xca9;
        /**
         * The Theme_ group spans 0xc39 to 0xca6: 0xca6 - 0xc39 + 1 = 110 fields with no gaps,
         * ending at Theme_windowNoTitle.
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
        public static final int Toolbar_titleMargins = 0xcc4;
        public static final int Toolbar_titleTextAppearance = 0xcc5;
        public static final int Toolbar_titleTextColor = 0xcc6;
        public static final int View_android_focusable = 0xcc7;
        public static final int View_android_theme = 0xcc8;
        public static final int View_paddingEnd = 0xcc9;
        public static final int View_paddingStart = 0xcca;
        public static final int View_theme = 0xccb;
        public static final int ViewBackgroundHelper_android_background = 0xccc;
        public static final int ViewBackgroundHelper_backgroundTint = 0xccd;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0xcce;
        public static final int ViewStubCompat_android_id = 0xccf;
        public static final int ViewStubCompat_android_inflatedId = 0xcd0;
        public static final int ViewStubCompat_android_layout = 0xcd1;
    }

    /**
     * This nested class has its own values, 0x6f2 to 0x6f5, four in a row. None of them falls
     * inside the 0xb6d to 0xcd1 range of styleable, so no int here equals any styleable value.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 0x6f2;
        public static final int AlertDialog_AppCompat_Light = 0x6f3;
        public static final int Animation_AppCompat_Dialog = 0x6f4;
        public static final int Animation_AppCompat_DropDownUp = 0x6f5;
    }
}

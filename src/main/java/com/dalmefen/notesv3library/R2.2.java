package com.dalmefen.notesv3library;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that references it gets the number copied into its own class file at compile
 * time. Changing a value here therefore has no effect on already compiled callers until they are
 * rebuilt. In exchange, these constants may be used where Java demands a constant, such as switch
 * case labels and annotation element values.
 */
public final class R2 {

  /**
   * Entries are sorted by name in character-code order, and each value is one more than the one
   * before. That gives 296 - 21 + 1 = 276 entries with no gaps. Because uppercase sorts before
   * lowercase, borderWidth (86) comes before borderlessButtonStyle (87).
   */
  public static final class attr {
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
    public static final int background = 72;
    public static final int backgroundSplit = 73;
    public static final int backgroundStacked = 74;
    public static final int backgroundTint = 75;
    public static final int backgroundTintMode = 76;
    public static final int barLength = 77;
    public static final int barrierAllowsGoneWidgets = 78;
    public static final int barrierDirection = 79;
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
    public static final int color = 157;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark also exist in the color class with different
     * values: 656, 657 and 660 against 158, 165 and 166 here. Always qualify these names with the
     * nested class, since the same simple name refers to two distinct numbers.
     */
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
    /**
     * constraintSet sorts before constraint_referenced_ids because 'S' has a lower character code
     * than '_'. Follow the same ordering when placing new names that contain underscores.
     */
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
     * This is the last attr entry at 296. The next value used anywhere in this class is 593, which
     * starts bool. A new attr entry placed after this one would take 297, which lies in that gap
     * and collides with nothing shown.
     */
    public static final int itemTextAppearanceInactive = 296;
  }

  /**
   * The name bool is legal for a nested class because Java's keyword is boolean, not bool. The 12
   * entries run consecutively from 593 to 604 (604 - 593 + 1 = 12) and follow the same name
   * ordering as attr.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 593;
    public static final int abc_action_bar_embed_tabs_pre_jb = 594;
    public static final int abc_action_bar_expanded_action_views_exclusive = 595;
    public static final int abc_allow_stacked_button_bar = 596;
    public static final int abc_config_actionMenuItemAllCaps = 597;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 598;
    public static final int abc_config_closeDialogWhenTouchOutside = 599;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 600;
    public static final int is_landscape = 601;
    public static final int is_portrait = 602;
    public static final int is_tablet = 603;
    /**
     * This is the last bool value, 604, and color begins at exactly 605. Adding a bool entry
     * without renumbering color would reuse 605 and break the rule that every value is unique.
     */
    public static final int mtrl_btn_textappearance_all_caps = 604;
  }

  /**
   * The 182 entries here run consecutively from 605 to 786 (786 - 605 + 1 = 182), sorted by name
   * in character-code order. Under that ordering material_grey_50 (711) falls after
   * material_grey_300 (710), and grey100 (689) precedes greyBorder (693) because digits sort
   * before letters.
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
    /**
     * These three names repeat entries in attr, but the values here (656, 657, 660) are distinct
     * from those in attr. Passing one where the other is expected would not be caught at compile
     * time, since both are plain int.
     */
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
    /**
     * The material_grey_* entries are ordered as text, not by the number in the name. That is why
     * 50 comes after 300 and before 600, and why 850 sits between 800 and 900.
     */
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
     * This last color entry holds the highest value in the class, 786. A new color name sorting
     * after it would take 787. One sorting earlier would shift every later color value, along with
     * whiteTransparent50, by one.
     */
    public static final int whiteTransparent50 = 786;
  }

}

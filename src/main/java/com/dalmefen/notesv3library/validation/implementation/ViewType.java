package com.dalmefen.notesv3library.validation.implementation;

/**
 * Flag bits start above the view types, so 0x10 | 0x20 = 0x30 holds both flags.
 */
public class ViewType
{
    private ViewType() {}

    public static final int NORMAL = 0;
    public static final int ERROR = 1;
    public static final int WARNING = 2;
    public static final int REQUIRED = 3;
    public static final int SUCCESS = 4;

    // FLAGS are secondary "ViewTypes" that can be combined
    // with any "ViewType" (e.g., REQUIRED, WARNING, etc.)
    public static final int FLAG_REQUIRED = 0x10;
    public static final int FLAG_REQUIREDIF = 0x20;
}

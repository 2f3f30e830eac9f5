/*
 * String constants for two data type names, not an enum.
 */
package com.dalmefen.notesv3library.common.model.enums;

public class DataType {
    public static final String OPTION_LIST = "optionlist";
    public static final String ARRAY = "array";
}

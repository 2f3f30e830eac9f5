/*
 * String keys for behavior types and internal events. Behavior types must match an element
 * behavior's type exactly, because FormBehaviorHandler switches on them case-sensitively. REFRESH,
 * TEMPLATE_EDIT_FINISH and CLOSE_ITEM also serve as event names for the emitter, and EDIT is
 * compared with element labels ignoring case.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

@SuppressWarnings("unused")
public final class InternalBehaviors {

    private InternalBehaviors() {
    }

    public static final String REFRESH = "refresh";
    public static final String EDIT = "edit";
    public static final String TEMPLATE_EDIT_FINISH = "templateEditFinish";
    public static final String ADD_ITEM = "additem";
    public static final String DELETE_ITEM = "deleteitem";
    public static final String TOGGLE_DISPLAY = "toggledisplay";
    public static final String FORMULAR = "formula";
    public static final String SCORE_RANGE = "scorerange";
    public static final String MASTER_OPTION = "masteroption";
    public static final String MULTI_SELECT_SUM ="multiselectsum";
    public static final String CLOSE_ITEM = "closeitem";
    public static final String CLEAR_TARGET_ON_VALUE_CHANGE = "cleartargetonvaluechange";
    public static final String READ_ONLY_IF = "readonlyif";
}

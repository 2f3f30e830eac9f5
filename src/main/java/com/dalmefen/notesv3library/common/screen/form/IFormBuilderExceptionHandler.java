package com.dalmefen.notesv3library.common.screen.form;

/**
 * FormBuilder exception handler
 */
public interface IFormBuilderExceptionHandler {
    /**
     * @param exception Actual Exception
     */
    void handleException(Exception exception);
}

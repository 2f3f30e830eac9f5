package com.dalmefen.notesv3library.formbuilder.interfaces;

/**
 * Interface that can be implemented by
 * anything that can manage the active state of form e.g.
 * readOnly to an instance that uses the current state
 * so it doesn't need to manage its own.
 */
public interface IFormStateHandler {
    /**
     * Should return the readOnly state
     *
     * @return wil return true if the form is readOnly mode
     */
    Boolean isReadOnlyMode();
}

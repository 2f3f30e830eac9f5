package com.dalmefen.notesv3library.common.service.dagger.injector;

import com.dalmefen.notesv3library.common.service.dagger.component.NotesV3Component;

import java.util.Stack;

/**
 * Dagger Injector to provide access to Dependency Injection throughout the Notes V3 Library
 *
 * @module Notes V3 Service
 */

public class NotesV3Injector {

    /**
     * Static, so shared across the whole process. A stack lets nested init and clear pairs fall
     * back to the component pushed before them.
     */
    private static final Stack<NotesV3Component> sComponentStack = new Stack<>();

    /**
     * Push the given component onto the stack
     *
     * @param component The component to populate the stack
     */
    public static void init(NotesV3Component component) {

        sComponentStack.push(component);
    }

    /**
     * Retrieves the component at the top of the stack
     *
     * @return The top component, or null if the stack is empty
     */
    public static NotesV3Component get() {

        // Returns null before init or after every component is cleared, so callers must check
        // before calling inject.
        return !sComponentStack.isEmpty() ? sComponentStack.peek() : null;
    }

    /**
     * Pop the component from the top of the stack
     */
    public static void clear() {

        // Clearing an empty stack does nothing instead of throwing EmptyStackException.
        if (!sComponentStack.isEmpty()) {
            sComponentStack.pop();
        }
    }

    /**
     * Provides the size of the singleton instance stack
     *
     * @return The number of components on the stack
     */
    public static int getInstanceCount() {

        return sComponentStack.size();
    }
}

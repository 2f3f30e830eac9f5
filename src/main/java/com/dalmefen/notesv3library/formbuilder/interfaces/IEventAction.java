package com.dalmefen.notesv3library.formbuilder.interfaces;

/**
 * Defines a method that should get invoked by
 * an event emitter
 */
public interface IEventAction
{
    /**
     * Takes no arguments and returns nothing; the event name picks which action runs.
     */
    void run();
}

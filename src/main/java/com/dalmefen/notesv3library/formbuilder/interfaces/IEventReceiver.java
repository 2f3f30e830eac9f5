package com.dalmefen.notesv3library.formbuilder.interfaces;

/**
 * Interface defining an event receiver
 */
public interface IEventReceiver
{
    /**
     * Subscribes to the given event name
     * with an {@link IEventAction} that should be called
     * when the event has been raised
     *
     * @param eventName The event to listen to
     * @param action    The {@link IEventAction} to run on raised event
     */
    void subscribeToEvent(String eventName, IEventAction action);

    /**
     * Unsubscribe to the given event name
     * which will disable the correlating action
     * for this eventName
     *
     * @param eventName The event to remove
     */
    void unsubscribeFromEvent(String eventName);

    /**
     * Checks if the current event receiver is already
     * subscribed to a certain event name
     *
     * @param eventName The event name to check for
     * @return true if it is already subscribed to the event name, false otherwise
     */
    boolean isSubscribedToEvent(String eventName);

    /**
     * Handles the execution of the attached {@link IEventAction}
     *
     * @param eventName The name of the event that has been emitted
     * @return true if the event was subscribed and executed, false if not
     */
    boolean handleEvent(String eventName);

    /**
     * Helper builder interface for receiver that will
     * generate an {@link IEventReceiver} by attaching eventnames
     * and {@link IEventAction} and then call {@link #register()}
     */
    interface Builder
    {
        /**
         * Attaches the action to the event name and returns a builder, so several subscriptions
         * can be chained before the final call.
         */
        Builder on(String eventName, IEventAction action);

        /**
         * Ends the chain and returns the resulting receiver carrying the attached actions; keep it
         * so the same instance can later be passed to unregister on the emitter.
         */
        IEventReceiver register();
    }
}

package com.dalmefen.notesv3library.formbuilder.interfaces;

/**
 * Interface for a classes that want to implement the functionality
 * where event receivers can be attached and the emitter can emit events
 */
public interface IEventEmitter
{
    /**
     * Emits the event with the given eventName to all subscribers
     *
     * @param eventName the name of the event to emit
     */
    void emitEvent(String eventName);

    /**
     * Registers the given {@link IEventReceiver} to this dispatcher
     *
     * @param receiver the event receiver to register
     */
    void register(IEventReceiver receiver);

    /**
     * Unregisters the given {@link IEventReceiver} from this dispatcher
     *
     * @param receiver the event receiver to unregister
     */
    void unregister(IEventReceiver receiver);

    /**
     * Returns a new {@link IEventReceiver.Builder}
     * instance that can be used
     *
     * @return a new {@link IEventReceiver.Builder}
     * instance
     */
    IEventReceiver.Builder newReceiverBuilder();
}

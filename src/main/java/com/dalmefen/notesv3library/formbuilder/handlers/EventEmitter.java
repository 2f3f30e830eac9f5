/*
 * Dispatches named events to receivers that map event names to actions. A receiver is built with
 * newReceiverBuilder, given actions through on, and added with register; emitEvent then runs the
 * matching action of each subscribed receiver. Unregistering is deferred: receivers wait in a
 * pending set and are removed only at the start of the next emit. Receivers are held in hash sets,
 * so they are called in no fixed order.
 */
package com.dalmefen.notesv3library.formbuilder.handlers;

import com.dalmefen.notesv3library.formbuilder.interfaces.IEventAction;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventEmitter;
import com.dalmefen.notesv3library.formbuilder.interfaces.IEventReceiver;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventEmitter implements IEventEmitter
{
    private Set<IEventReceiver> mEventReceivers;

    private Set<IEventReceiver> mPendingUnsubscribeReceivers;

    public EventEmitter()
    {
        mEventReceivers = new HashSet<>();
        mPendingUnsubscribeReceivers = new HashSet<>();
    }

    @Override
    public EventReceiverBuilder newReceiverBuilder()
    {
        return new EventReceiverBuilder();
    }

    @Override
    public void register(IEventReceiver receiver)
    {
        if (receiver == null)
        {
            throw new IllegalArgumentException("receiver cannot be null");
        }

        mEventReceivers.add(receiver);
    }

    @Override
    public void unregister(IEventReceiver receiver)
    {
        // Deferred so the set being iterated never changes; a receiver unregistered and registered
        // again before the next emit is still removed then.
        mPendingUnsubscribeReceivers.add(receiver);
    }

    @Override
    public void emitEvent(String eventName)
    {
        clearPendingUnsubscribersIfNeeded();

        // Iterates a copy, so actions may register or unregister receivers during dispatch. Those
        // changes take effect only on the next emit, and a receiver unregistered mid-dispatch may
        // still be called this time.
        for (IEventReceiver eventReceiver : new HashSet<>(mEventReceivers))
        {
            if (eventReceiver.isSubscribedToEvent(eventName))
            {
                eventReceiver.handleEvent(eventName);
            }
        }
    }

    private void clearPendingUnsubscribersIfNeeded()
    {
        if (!mPendingUnsubscribeReceivers.isEmpty())
        {
            mEventReceivers.removeAll(mPendingUnsubscribeReceivers);
            mPendingUnsubscribeReceivers.clear();
        }
    }

    private class EventReceiverBuilder implements IEventReceiver.Builder
    {
        private Map<String, IEventAction> mEventActionMap;

        EventReceiverBuilder()
        {
            // ConcurrentHashMap rejects null event names and null actions with a
            // NullPointerException.
            mEventActionMap = new ConcurrentHashMap<>();
        }

        @Override
        public IEventReceiver.Builder on(String eventName, IEventAction action)
        {
            mEventActionMap.put(eventName, action);
            return this;
        }

        @Override
        public IEventReceiver register()
        {
            // The receiver shares this builder's map, so later calls to on() still change its
            // subscriptions, and calling register twice yields two receivers sharing one map.
            IEventReceiver receiver = new IEventReceiver()
            {
                @Override
                public boolean isSubscribedToEvent(String eventName)
                {
                    return mEventActionMap.containsKey(eventName);
                }

                @Override
                public boolean handleEvent(String eventName)
                {
                    if (isSubscribedToEvent(eventName))
                    {
                        IEventAction action = mEventActionMap.get(eventName);

                        // Guards against the action being removed between containsKey and get;
                        // returns true only when an action ran.
                        if (action != null)
                        {
                            action.run();
                            return true;
                        }
                    }

                    return false;
                }

                @Override
                public void unsubscribeFromEvent(String eventName)
                {
                    mEventActionMap.remove(eventName);
                }

                @Override
                public void subscribeToEvent(String eventName, IEventAction action)
                {
                    mEventActionMap.put(eventName, action);
                }
            };

            EventEmitter.this.register(receiver);
            return receiver;
        }
    }
}

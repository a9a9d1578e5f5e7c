package com.business.sjds.uitl.event;

/**
 * One event on the app's EventBus, with the data that goes with it.
 */
public class EventMessage {
    private final Event event;
    private final Object data;

    /**
     * An event with no data: getData then returns null.
     */
    public EventMessage(Event event) {
        this(event, null);
    }

    public EventMessage(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}

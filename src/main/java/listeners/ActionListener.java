/*
 * Callback contract that receives one Event through onEvent.
 */
package listeners;

import events.Event;

public interface ActionListener {
    void onEvent(Event event);
}

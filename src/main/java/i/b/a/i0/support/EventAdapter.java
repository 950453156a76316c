/*
 * Class that implements EventListener and adds no methods of its own.
 */
package i.b.a.i0.support;

import java.util.EventListener;

public class EventAdapter implements EventListener {
}

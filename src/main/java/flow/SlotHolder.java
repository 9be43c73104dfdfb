/*
 * Base for holders of a SlotNode array with size and index counters; subclasses create new slots
 * and expose the array.
 */
package flow;

import stream.SlotNode;

public abstract class SlotHolder {
    public SlotNode[] slots;
    public int size;
    public int index;

    public abstract SlotNode allocateSlot();

    public abstract SlotNode[] getSlots();
}

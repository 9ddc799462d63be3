/*
 * Plain stand-in for the wheel picker library (com.wheel.StrericWheelAdapter), which no package
 * registry serves: a small working replacement, the items of a WheelView taken from a string
 * array.
 */
package com.wheel;

public class StrericWheelAdapter {

    private final String[] contents;

    public StrericWheelAdapter(String[] contents) {
        this.contents = contents == null ? new String[0] : contents;
    }

    public int getItemsCount() {
        return contents.length;
    }

    /** The item at {@code index}, or null outside the items. */
    public String getItem(int index) {
        if (index >= 0 && index < contents.length) {
            return contents[index];
        }
        return null;
    }
}

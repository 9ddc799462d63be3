/*
 * Plain stand-in for the wheel picker library (com.wheel.OnWheelChangedListener), which no package
 * registry serves: a small working replacement.
 */
package com.wheel;

public interface OnWheelChangedListener {

    /** The wheel's current item moved from {@code oldValue} to {@code newValue} (indexes). */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

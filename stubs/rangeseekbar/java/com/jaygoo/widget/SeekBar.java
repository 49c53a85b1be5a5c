// Stand-in for Jay-Goo's RangeSeekBar (not served by any registry): the thumb and its value.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}

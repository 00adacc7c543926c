// Stand-in for WaveformSeekBar (com.masoudss.lib): where the bars stand.
package com.masoudss.lib.utils;

public enum WaveGravity {
    BOTTOM
}

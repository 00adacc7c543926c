// Stand-in for WaveformSeekBar (com.masoudss.lib): bars from a sample, coloured up to the progress; a touch moves the progress. No audio decoding.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.masoudss.lib.utils.WaveGravity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WaveformSeekBar extends View {
    private static final int FILE_SAMPLE_SIZE = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float progress;
    private float maxProgress = 100f;
    private float waveWidth = 5f, waveGap = 2f, waveMinHeight = 5f, waveCornerRadius = 2f;
    private WaveGravity waveGravity = WaveGravity.BOTTOM;
    private int[] sample;
    private int waveBackgroundColor = 0xFFCCCCCC;
    private int waveProgressColor = 0xFF2F6BFF;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float progress, boolean fromUser) {
        this.progress = progress;
        invalidate();
        if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, progress, fromUser);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
        invalidate();
    }

    public void setWaveGap(float waveGap) {
        this.waveGap = waveGap;
        invalidate();
    }

    public void setWaveMinHeight(float waveMinHeight) {
        this.waveMinHeight = waveMinHeight;
        invalidate();
    }

    public void setWaveCornerRadius(float waveCornerRadius) {
        this.waveCornerRadius = waveCornerRadius;
        invalidate();
    }

    public void setWaveGravity(WaveGravity waveGravity) {
        this.waveGravity = waveGravity;
        invalidate();
    }

    public void setSample(int[] sample) {
        this.sample = sample;
        invalidate();
    }

    /** Bar heights from the file's raw bytes (mean magnitude per slice); the audio is not decoded. */
    public void setSampleFrom(String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) return;
        int[] values = new int[FILE_SAMPLE_SIZE];
        long slice = Math.max(1, file.length() / FILE_SAMPLE_SIZE);
        byte[] buffer = new byte[8192];
        long position = 0;
        long[] sums = new long[FILE_SAMPLE_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                for (int i = 0; i < read; i++, position++) {
                    sums[(int) Math.min(FILE_SAMPLE_SIZE - 1, position / slice)] += Math.abs(buffer[i]);
                }
            }
        } catch (IOException e) {
            return;
        }
        for (int i = 0; i < FILE_SAMPLE_SIZE; i++) values[i] = (int) (sums[i] / slice);
        setSample(values);
    }

    public int getWaveBackgroundColor() {
        return waveBackgroundColor;
    }

    public void setWaveBackgroundColor(int waveBackgroundColor) {
        this.waveBackgroundColor = waveBackgroundColor;
        invalidate();
    }

    public int getWaveProgressColor() {
        return waveProgressColor;
    }

    public void setWaveProgressColor(int waveProgressColor) {
        this.waveProgressColor = waveProgressColor;
        invalidate();
    }

    public void setOnProgressChanged(SeekBarOnProgressChanged onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sample == null || sample.length == 0 || getWidth() == 0) return;
        int max = 1;
        for (int value : sample) max = Math.max(max, value);
        float step = waveWidth + waveGap;
        int bars = Math.max(1, (int) (getWidth() / step));
        float progressX = maxProgress > 0 ? getWidth() * progress / maxProgress : 0;
        for (int i = 0; i < bars; i++) {
            int value = sample[(int) ((long) i * sample.length / bars)];
            float height = Math.max(waveMinHeight, getHeight() * value / (float) max);
            float left = i * step;
            // Bars always stand on the bottom edge because waveGravity is stored but never applied
            // in this stub, unlike WaveformSeekBar, which aligns them to the top, centre or
            // bottom.
            bar.set(left, getHeight() - height, left + waveWidth, getHeight());
            paint.setColor(left < progressX ? waveProgressColor : waveBackgroundColor);
            canvas.drawRoundRect(bar, waveCornerRadius, waveCornerRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        setProgress(maxProgress * x / getWidth(), true);
        if (event.getAction() == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}

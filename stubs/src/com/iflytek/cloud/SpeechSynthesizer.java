// Stand-in for iFlytek MSC speech (com.iflytek.cloud): not served by any registry here, and its native cloud engine cannot run on the JVM; "speaks" a text as silence of a length set by the text and speed, written as a WAV file where one is asked for.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int ERROR_EMPTY_UTTERANCE = 20009;
    private static final int ERROR_FILE_ACCESS = 20010;
    private static final int SAMPLE_RATE = 16000;
    /** Time one character takes at the normal speed (50). */
    private static final int MS_PER_CHAR_AT_NORMAL_SPEED = 250;
    private static final int STEPS = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    // The utterance being spoken: its listener, length, steps played and whether it is paused.
    private SynthesizerListener speaking;
    private int textLength;
    private long stepMs;
    private int stepsDone;
    private boolean paused;
    private final Runnable speakStep = this::speakStep;

    private SpeechSynthesizer() {
    }

    /**
     * Null until SpeechUtility.createUtility has run. The listener hears code 0 on the main thread.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    /** key "params" with a null value clears every parameter set before. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Speaks text; the audio also goes to "tts_audio_path" when that is set. Returns 0 when started. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return ERROR_EMPTY_UTTERANCE;
        }
        stopSpeaking();
        long durationMs = durationMs(text);
        String path = parameters.get("tts_audio_path");
        IOException error = path == null ? null : writeWav(path, durationMs);
        postBufferProgress(text, listener);
        if (error != null) {
            handler.post(() -> listener.onCompleted(new SpeechError(ERROR_FILE_ACCESS, error.toString())));
            return 0;
        }
        speaking = listener;
        textLength = text.length();
        stepMs = Math.max(1, durationMs / STEPS);
        stepsDone = 0;
        paused = false;
        handler.post(listener::onSpeakBegin);
        handler.postDelayed(speakStep, stepMs);
        return 0;
    }

    /** Writes the audio of text to path as a WAV file, without playing it. Returns 0 when started. */
    public int synthesizeToUri(String text, String path, SynthesizerListener listener) {
        if (TextUtils.isEmpty(text)) {
            return ERROR_EMPTY_UTTERANCE;
        }
        IOException error = writeWav(path, durationMs(text));
        postBufferProgress(text, listener);
        SpeechError speechError = error == null ? null : new SpeechError(ERROR_FILE_ACCESS, error.toString());
        handler.post(() -> listener.onCompleted(speechError));
        return 0;
    }

    public void pauseSpeaking() {
        if (speaking != null && !paused) {
            paused = true;
            handler.removeCallbacks(speakStep);
            speaking.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking != null && paused) {
            paused = false;
            speaking.onSpeakResumed();
            handler.postDelayed(speakStep, stepMs);
        }
    }

    /** Ends the utterance without calling onCompleted. */
    public void stopSpeaking() {
        handler.removeCallbacks(speakStep);
        speaking = null;
        paused = false;
    }

    public boolean destroy() {
        stopSpeaking();
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    private void speakStep() {
        SynthesizerListener listener = speaking;
        if (listener == null) {
            return;
        }
        stepsDone++;
        listener.onSpeakProgress(stepsDone * 100 / STEPS, (stepsDone - 1) * textLength / STEPS,
                stepsDone * textLength / STEPS);
        if (stepsDone < STEPS) {
            handler.postDelayed(speakStep, stepMs);
        } else {
            speaking = null;
            listener.onCompleted(null);
        }
    }

    private long durationMs(String text) {
        int speed = 50;
        try {
            speed = Math.max(1, Integer.parseInt(parameters.get("speed")));
        } catch (NumberFormatException e) {
            // "speed" not set: normal speed.
        }
        return (long) text.length() * MS_PER_CHAR_AT_NORMAL_SPEED * 50 / speed;
    }

    private void postBufferProgress(String text, SynthesizerListener listener) {
        for (int quarter = 1; quarter <= 4; quarter++) {
            int percent = quarter * 25;
            int end = quarter * text.length() / 4;
            handler.post(() -> listener.onBufferProgress(percent, 0, end, null));
        }
    }

    /** 16 kHz, 16-bit mono PCM silence lasting durationMs. */
    private static IOException writeWav(String path, long durationMs) {
        int dataSize = (int) (durationMs * SAMPLE_RATE / 1000) * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
            return null;
        } catch (IOException e) {
            return e;
        }
    }
}

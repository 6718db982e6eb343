// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud.SpeechSynthesizer): not served (cloud synthesis). Hands
// the text on to Android's TextToSpeech: speed/pitch (50 = normal) become rate/pitch, volume (0-100) and stream_type
// become the utterance params, "params"=null clears them; the engine, voice and audio-file keys have no TextToSpeech
// counterpart and are only kept. Listener calls come on the main thread; stopSpeaking ends the utterance without
// onCompleted. One synthesizer per process, as in the SDK; null before SpeechUtility.createUtility.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the SDK, which also reports buffering, playback progress, pause, resume and events, this
 * stub only ever calls onSpeakBegin and onCompleted.
 */
public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private TextToSpeech tts;
    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private String utteranceId;
    private int count;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context, status -> main.post(() -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.SIMPLIFIED_CHINESE);
            }
            if (initListener != null) {
                // The status passed on is Android's TextToSpeech code (SUCCESS 0, ERROR -1), not
                // an SDK error code.
                initListener.onInit(status);
            }
        }));
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                main.post(() -> {
                    if (id.equals(utteranceId)) {
                        listener.onSpeakBegin();
                    }
                });
            }

            @Override
            public void onDone(String id) {
                finish(id, null);
            }

            @Override
            public void onError(String id) {
                finish(id, new SpeechError(TextToSpeech.ERROR));
            }

            @Override
            public void onError(String id, int errorCode) {
                finish(id, new SpeechError(errorCode));
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null && SpeechUtility.getUtility() != null) {
            instance = new SpeechSynthesizer(context.getApplicationContext(), initListener);
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        this.listener = listener;
        utteranceId = "tts-" + (++count);
        tts.setSpeechRate(number("speed", 50) / 50f);
        tts.setPitch(number("pitch", 50) / 50f);
        Bundle b = new Bundle();
        b.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number("volume", 100) / 100f);
        b.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, (int) number("stream_type", 3));
        // The result is TextToSpeech.speak's SUCCESS or ERROR (0 or -1), not one of the SDK's
        // error codes.
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, b, utteranceId);
    }

    public boolean isSpeaking() {
        return utteranceId != null;
    }

    public void stopSpeaking() {
        utteranceId = null;
        tts.stop();
    }

    private void finish(final String id, final SpeechError error) {
        main.post(() -> {
            if (id.equals(utteranceId)) {
                utteranceId = null;
                listener.onCompleted(error);
            }
        });
    }

    private float number(String key, float fallback) {
        try {
            return Float.parseFloat(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}

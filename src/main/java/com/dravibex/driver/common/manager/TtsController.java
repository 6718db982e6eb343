/*
 * Plays voice prompts through one lazily created iFlytek SpeechSynthesizer. It has two paths.
 * enqueueSpeech adds text to a FIFO queue and starts it only when nothing is marked speaking, and
 * each completion pulls the next entry. speak/speakWithCallback stop current speech, set
 * interrupting so the queue chain halts, play their text at once, and on completion run the
 * callback, clear interrupting and restart the queue. The interrupting, paused and speaking flags
 * are shared by these paths and their listeners. The synthesizer parameters are applied only when
 * the init listener reports code 0.
 */
package com.dravibex.driver.common.manager;

import android.os.Bundle;
import android.os.Environment;

import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.hjq.toast.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.zdkj.utils.util.LogUtils;

import java.util.LinkedList;

public class TtsController {

    private static TtsController instance;
    //语音合成对象
    private SpeechSynthesizer speechSynthesizer;
    /** 待播放的语音队列 */
    private LinkedList<String> pendingQueue;
    /** 是否强制停止中 */
    private boolean interrupting;
    /** 是否已经暂停 */
    private boolean paused;
    /** 是否语音播放中 */
    private boolean speaking;

    /**
     * Completion hook for the current immediate utterance. It is cleared when speech is
     * interrupted, when it fires, or when stopSpeaking runs.
     */
    private SpeakCallback callback;

    public interface SpeakCallback {
        void onSpeakCompleted();
    }

    /**
     * The instance is built on first call, and its constructor runs initialize.
     */
    public static TtsController getInstance() {
        if (instance == null) {
            synchronized (TtsController.class) {
                if (instance == null) {
                    instance = new TtsController();
                }
            }
        }
        return instance;
    }

    private TtsController() {
        pendingQueue = new LinkedList<>();
        initialize();
    }

    public void initialize() {
        // The utility is registered with the app id from resources, as the single "appid=<id>"
        // parameter, before createSynthesizer runs.
        final String appId = AppApplication.getInstance().getString(R.string.app_id_iflytek);
        StringBuffer param = new StringBuffer();
        param.append("appid").append("=").append(appId);
        SpeechUtility.createUtility(AppApplication.getInstance(), param.toString());
        // 创建SpeechSynthesizer对象
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(AppApplication.getInstance(), initListener);
    }

    private void configure() {
        if (speechSynthesizer != null) {
            // 清空参数
            speechSynthesizer.setParameter("params", null);
            // 设置合成引擎
            speechSynthesizer.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            speechSynthesizer.setParameter("voice_name", "xiaoyan");
            // 设置合成语速
            speechSynthesizer.setParameter("speed", "60");
            // 设置合成音调
            speechSynthesizer.setParameter("pitch", "50");
            // 设置合成音量
            speechSynthesizer.setParameter("volume", "100");
            // 设置播放器音频流类型
            speechSynthesizer.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放
            speechSynthesizer.setParameter("request_audio_focus", "true");

            // 设置音频保存格式和路径
            speechSynthesizer.setParameter("audio_format", "wav");
            // Audio is saved as wav to a fixed path on external storage, so each synthesis writes
            // to the same file.
            speechSynthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
        }
    }

    /**
     * 初始化语音合成监听。
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.i("TTSController init code = " + code);
            // A non-zero code only shows a toast, and configure is skipped, so the synthesizer
            // runs without these parameters.
            if (code != 0) {
                ToastUtils.show("语音初始化失败,错误码：" + code);
            } else {
                configure();
            }
        }
    };

    /**
     * 播放队列中的语音
     */
    private void speakQueued(String speakText) {
        // speaking is set before startSpeaking returns, so an enqueueSpeech arriving before
        // onSpeakBegin queues its text instead of starting a second synthesis.
        speaking = true;
        speechSynthesizer.startSpeaking(speakText, new SynthesizerListener() {

            @Override
            public void onSpeakBegin() {
                LogUtils.i();
                speaking = true;
            }

            @Override
            public void onSpeakResumed() {
                LogUtils.i();
                speaking = true;
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakPaused() {
                LogUtils.i();
                speaking = false;
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onCompleted(SpeechError error) {
                LogUtils.i();
                // When interrupted or paused, the chain stops without touching the queue;
                // speakWithCallback's own completion restarts it later.
                if (interrupting || paused) {
                    return;
                }
                if (pendingQueue.isEmpty()) {
                    speaking = false;
                } else {
                    // FIFO order: if "A" and "B" are enqueued while idle, A starts at once and B
                    // waits. A's completion starts B, and B's completion finds the queue empty and
                    // clears speaking.
                    String toSpeak = pendingQueue.remove();
                    speakQueued(toSpeak);
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    /**
     * 加入队列
     */
    public void enqueueSpeech(String speakText) {
        LogUtils.e("startNaviSpeaking: " + speakText);

        // Text arriving during an interruption is dropped, not queued, while paused also discards
        // everything already waiting.
        if (interrupting) {// 停止中
            return;
        }
        if (paused) {
            clearQueue();
            return;
        }
        pendingQueue.add(speakText);
        if (!speaking) {
            String toSpeak = pendingQueue.remove();
            speakQueued(toSpeak);
        }
    }

    /**
     * 开始播放声音
     */
    public void speak(String speakText) {
        speakWithCallback(speakText, null);
    }

    public void speakWithCallback(String speakText, SpeakCallback callback) {
        // interruptSpeaking nulls callback, so the new callback must be stored after it.
        interruptSpeaking();
        this.callback = callback;
        // Without a synthesizer nothing is spoken and the callback is never called.
        if (speechSynthesizer == null) {
            this.callback = null;
            return;
        }
        speechSynthesizer.startSpeaking(speakText, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {

            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

            }

            @Override
            public void onSpeakPaused() {

            }

            @Override
            public void onSpeakResumed() {

            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {

                // The callback fires at most once and is then cleared.
                if (TtsController.this.callback != null) {
                    TtsController.this.callback.onSpeakCompleted();
                    TtsController.this.callback = null;
                }

                resetInterrupting();
                // interruptSpeaking cleared speaking, so queued text left waiting before this
                // utterance resumes here.
                if (!speaking) {
                    if (pendingQueue.size() > 0) {
                        String toSpeak = pendingQueue.remove();
                        speakQueued(toSpeak);
                    }
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });
    }

    /**
     * Sets interrupting so the queued listener's onCompleted returns early, and clears speaking so
     * the queue can restart afterwards.
     */
    private void interruptSpeaking() {
        callback = null;
        if (speechSynthesizer != null && speechSynthesizer.isSpeaking()) {
            speechSynthesizer.stopSpeaking();
        }
        interrupting = true;
        speaking = false;
    }

    private void resetInterrupting() {
        interrupting = false;
    }

    @Deprecated
    public void stopSpeaking() {
        // interrupting is reset only when the synthesizer was speaking; speaking and the queue are
        // not changed.
        if (speechSynthesizer != null && speechSynthesizer.isSpeaking()) {
            speechSynthesizer.stopSpeaking();
            resetInterrupting();
        }
        callback = null;
    }

    public void clearQueue() {
        // speaking is cleared too, so the next enqueueSpeech starts its text immediately.
        pendingQueue.clear();
        speaking = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Only the flag changes; the synthesizer itself is not paused. While the flag is true,
     * enqueueSpeech empties the queue and the queued chain stops advancing.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

}

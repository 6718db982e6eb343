package com.dravibex.driver.common.voice;

import com.dravibex.driver.common.manager.TtsController;

/**
 * Trip announcements. Enabled (list shown): a prompt is spoken at once. Disabled (navigation shown): it waits in the
 * queue behind the navigation prompts instead of cutting them off.
 */
public class NaviStateManager {
    private static NaviStateManager instance;

    private boolean enabled = true;

    private NaviStateManager() {
    }

    public static NaviStateManager getInstance() {
        if (instance == null) {
            synchronized (NaviStateManager.class) {
                if (instance == null)
                    instance = new NaviStateManager();
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void speak(String text) {
        if (enabled) {
            TtsController.getInstance().speak(text);
        } else {
            TtsController.getInstance().enqueueSpeech(text);
        }
    }

    public void stopSpeaking() {
        TtsController.getInstance().stopSpeaking();
    }

    /**
     * Lets queued speech play again after navigation.
     */
    public void resume() {
        TtsController.getInstance().setPaused(false);
    }

    /**
     * Leaving the journey: pending prompts are dropped and the current one stops.
     */
    public void release() {
        TtsController.getInstance().clearQueue();
        TtsController.getInstance().stopSpeaking();
    }
}

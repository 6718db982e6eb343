// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud.SpeechUtility): not served. Holds the "appid=..." params;
// a synthesizer can only be made after it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    static SpeechUtility getUtility() {
        return utility;
    }
}

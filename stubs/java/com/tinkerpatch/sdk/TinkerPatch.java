// Stand-in for the TinkerPatch SDK 1.2.x (com.tinkerpatch.sdk.TinkerPatch): not served, and its patch server is out of
// reach. Keeps the settings it is given; a fetch never finds a patch, so no patch version is loaded and neither
// callback is ever called.
package com.tinkerpatch.sdk;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.service.PatchResult;

public class TinkerPatch {
    private static TinkerPatch instance;
    private final ApplicationLike applicationLike;
    private boolean rollbackOnScreenOff, restartOnScreenOff;
    private int fetchIntervalHours;
    private ResultCallBack resultCallBack;
    private RollbackCallBack rollbackCallBack;

    public interface ResultCallBack {
        void onPatchResult(PatchResult result);
    }

    public interface RollbackCallBack {
        void onPatchRollback();
    }

    private TinkerPatch(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    public static TinkerPatch init(ApplicationLike applicationLike) {
        instance = new TinkerPatch(applicationLike);
        return instance;
    }

    public static TinkerPatch with() {
        if (instance == null) {
            throw new IllegalStateException("you must init TinkerPatch sdk first");
        }
        return instance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean on) {
        rollbackOnScreenOff = on;
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean on) {
        restartOnScreenOff = on;
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        fetchIntervalHours = hours;
        return this;
    }

    public TinkerPatch setPatchResultCallback(ResultCallBack callback) {
        resultCallBack = callback;
        return this;
    }

    public TinkerPatch setPatchRollBackCallback(RollbackCallBack callback) {
        rollbackCallBack = callback;
        return this;
    }

    /** Null: no patch loaded. */
    public Integer getPatchVersion() {
        return null;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }

    public TinkerPatch fetchPatchUpdateAndPollWithInterval() {
        return this;
    }
}

package com.dravibex.driver.app.base;

import android.app.Application;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Base of the app's view models: the repository is always the app's DataRepository, and list screens page through
 * page (first page 1).
 */
public class CYBaseViewModel extends BaseViewModel<DataRepository> {

    protected int page = 1;

    /**
     * true when a refresh finished, false when a load-more finished.
     */
    public SingleLiveEvent<Boolean> loadFinishedEvent = new SingleLiveEvent<>();

    // 刷新完成; refreshFinish is the same event under the name the screens observe
    public SingleLiveEvent<Boolean> refreshComplete = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> refreshFinish = refreshComplete;

    public CYBaseViewModel(Application application) {
        super(application, RepositoryProvider.getDataRepository());
    }

    protected void onRefreshStart() {
        page = 1;
    }

    protected void onLoadMoreStart() {
        page++;
    }

    protected void onLoadMoreFailed() {
        page--;
    }
}

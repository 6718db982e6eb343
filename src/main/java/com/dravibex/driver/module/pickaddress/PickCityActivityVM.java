/*
 * Loads the city list for PickCityActivity and turns it into one flat list. loadCityList sends the
 * server request, with cityListLiveData handed to CYBaseSubscriber. The activity then passes the
 * response's groups to loadCitiesFromItems, which joins each group's cities off the main thread.
 * It delivers the result to citysLiveData on the main thread, where the activity fills its index.
 */
package com.dravibex.driver.module.pickaddress;

import io.reactivex.Observable;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.data.entity.CityListByRegisteTypeBean;
import com.dravibex.driver.data.entity.CityListByRegisteTypeItemBean;
import com.dravibex.driver.data.entity.CitysBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber;
import com.zhouyou.http.model.ApiResult;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class PickCityActivityVM extends CYBaseViewModel {
    // 城市列表结果通知
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<CYBaseLiveData<CityListByRegisteTypeBean>> cityListLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Holds the flattened list built by loadCitiesFromItems, not the raw response.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<CitysBean>> citysLiveData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    public PickCityActivityVM(Application application) {
        super(application);
    }

    public void loadCityList(int maxBigTypeId) {
        // cityListLiveData and this view model are passed to CYBaseSubscriber, and the activity
        // observes that field for the response.
        model.getListByRegisteType(maxBigTypeId)
                .subscribe(new CYBaseSubscriber<CityListByRegisteTypeBean,ApiResult<CityListByRegisteTypeBean>,BaseViewModel>(cityListLiveData,this){

                });
    }

    // 把各分组下的城市合并成一个列表
    public void loadCitiesFromItems(List<CityListByRegisteTypeItemBean> items) {
        // The join runs on the io scheduler and the result comes back on the Android main thread,
        // so the activity's observer can update views.
        a(Observable.just(items)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return collectCities((List<CityListByRegisteTypeItemBean>)o);
                    }

                    public List<CitysBean> collectCities(List<CityListByRegisteTypeItemBean> itemBeans) throws Exception {
                        List<CitysBean> list = new ArrayList<>();
                        // Groups are joined in order, keeping each group's city order, e.g. groups
                        // of 3 and 2 cities give 5 entries with the first group's 3 first. A city
                        // listed in two groups appears twice.
                        for(int i=0; i<itemBeans.size(); i++) {
                            list.addAll(itemBeans.get(i).getCitys());
                        }
                        return list;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        postCities((List<CitysBean>)o);
                    }

                    public void postCities(List<CitysBean> citysBeans) throws Exception {
                        citysLiveData.b(citysBeans);
                    }
                })
        );
    }
}

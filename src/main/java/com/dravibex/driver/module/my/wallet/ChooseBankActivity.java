/*
 * Shows a list of banks in an indexable list and hands the tapped bank back through EventBus.
 * initData registers LoadSir state views over the index layout, sets up the adapter, and then asks
 * the view model for page 1 with size 500. The result arrives through bankListLiveData. Its
 * observer flattens the grouped response into bankList, then shows either the list or a
 * placeholder. The reload path sends the same request again. A selection leaves as a
 * BankSelectedEvent posted before finish(), so only subscribers registered on the default bus at
 * that moment receive it.
 */
package com.dravibex.driver.module.my.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.BankSelectedEvent;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.PlaceholderCallback;
import com.dravibex.driver.databinding.BankListBaseBinding;
import com.dravibex.driver.data.entity.BankListBean;
import com.dravibex.driver.data.entity.BankListItemBean;
import com.dravibex.driver.data.entity.BankListItemsBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.module.my.wallet.bankcity.BankCityAdapter;
import com.dravibex.driver.utils.ResourceUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChooseBankActivity extends BaseActivity<BankListBaseBinding, ChooseBankActivityVM> {

    private LoadService loadService;


    private BankCityAdapter adapter;

    /**
     * Filled by onSuccessData, which appends the banks of each group in response order. It is
     * never cleared in this class. refreshBankList chooses between the list and the placeholder
     * from its contents.
     */
    private List<BankListItemBean> bankList = new ArrayList<>();

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }


    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBarView.setTitle(R.string.zxyh);
        // Only the left button acts, and it closes the screen without posting any selection.
        binding.titleBar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }


    @Override
    protected void n() {
        super.n();
    }

    @Override
    public void initData() {
        super.initData();
        initLoadSir();
        initRecyclerView();
        // The whole list is requested at once as page 1 with size 500; this class never asks for
        // another page.
        viewModel.loadBankList(1,500);
    }

    /**
     * initData calls this before loadBankList, so loadService is set before refreshBankList or the
     * reload listener uses it.
     */
    private void initLoadSir() {
        // A tap on a LoadSir callback view switches to the loading state first, then calls q()
        // and requests the bank list again.
        loadService = LoadSir.getDefault().register(binding.bankIndexLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                q();
                viewModel.loadBankList(1,500);
            }
        });
    }


    private void initRecyclerView() {
        binding.bankIndexLayout.setCompareMode(2);
        binding.bankIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        binding.bankIndexLayout.setOverlayStyle_MaterialDesign(ResourceUtils.getColor(R.color.color_5A88E7));
        adapter = new BankCityAdapter(this);
        binding.bankIndexLayout.setAdapter(adapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<BankListItemBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, BankListItemBean entity) {
                // Hand the chosen bank back to the caller and close
                BankSelectedEvent event = new BankSelectedEvent(entity);
                // Uses a plain post rather than a sticky one, so a subscriber that registers after
                // this moment does not get the event.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // onSuccess casts to CYBaseLiveData<BankListBean>, which matches the type
        // ChooseBankActivityVM declares for bankListLiveData.
        viewModel.bankListLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                onSuccessData((CYBaseLiveData<BankListBean>) data);
            }

            protected void onSuccessData(CYBaseLiveData<BankListBean> data) {
                // The response is a list of groups, and each group's getBank() list is appended in
                // order. For example, groups of 3 and 2 banks add 5 entries to bankList.
                List<BankListItemsBean> bankLists = data.getData().getBankList();
                for (BankListItemsBean bankListItemsBean : bankLists) {
                    bankList.addAll(bankListItemsBean.getBank());
                }
                refreshBankList();
            }

        });
    }

    private void refreshBankList(){
        // If flattening produced nothing (no groups, or groups with no banks), the placeholder is
        // shown instead of the list.
        if (ObjectUtils.isNotEmpty(bankList)) {
            loadService.showSuccess();
            // The adapter builds the index from the list itself; the finished callback is left
            // empty.
            adapter.setDatas(bankList, new IndexableAdapter.IndexCallback<BankListItemBean>() {
                @Override
                public void onFinished(List<EntityWrapper<BankListItemBean>> src) {
                }
            });
        } else {
            loadService.showCallback(PlaceholderCallback.class);
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_wallet_act_choosebank;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

/*
 * Shows a QR code from which a customer can create a driving order for this driver. initData reads
 * the stored driverId and encodes a page address with that id and bigType=2 into a 250dp square
 * bitmap. The fragment observes no view model data.
 */
package com.dravibex.driver.module.order.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.QrCodeUtils;
import com.dravibex.driver.databinding.FragmentDjScanQrcodeBinding;
import com.zdkj.utils.PreferenceHelper;

/**
 * 扫码创建代驾订单界面
 */
public class DjScanQrcodeFragment extends
        me.goldze.mvvmhabit.base.BaseFragment<FragmentDjScanQrcodeBinding, CreateDjOrderByScanQrcodeFragmentVM> {

    public static DjScanQrcodeFragment newInstance() {

        Bundle args = new Bundle();

        DjScanQrcodeFragment fragment = new DjScanQrcodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();

        // The id comes from shared preferences and is put into the query string unchanged.
        String driverId = PreferenceHelper.getInstance().getString("driverId");
        // Width and height use the same dimension resource, so the image is square at the screen's
        // pixel size for 250dp.
        binding.qrcodeIv.setImageBitmap(
                QrCodeUtils.createQrCode("https://page.example/index" +
                                "?driverId=" + driverId + "&bigType=2"
                        , getResources().getDimensionPixelSize(R.dimen.dp_250)
                        , getResources().getDimensionPixelSize(R.dimen.dp_250)));

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_order_frag_dj_scanqrcode;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


    }
}

/*
 * Runs a step-by-step driver registration form inside a ViewPager: a personal-info page, a
 * car-info page for types 1, 3 and 4, and a submit-review page. One RegisterInfoBean collects all
 * entered values. RegisterInfoEventBuilder events arriving on the EventBus are merged into it by
 * onRegisterInfoUpdateEvent, and the activity posts the bean back after each forward step. The
 * next button checks the current page before advancing, and on the final page passes every field
 * to the view model's register call. OCR is set up asynchronously at start-up and released in
 * onDestroy.
 */
package com.dravibex.driver.module.register;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.dravibex.driver.R;
import com.dravibex.driver.common.adapter.TitledFragmentAdapter;
import com.dravibex.driver.common.event.register.RegisterInfoEvent;
import com.dravibex.driver.common.event.register.RegisterInfoEventBuilder;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.databinding.StepPagerBindingBase;
import com.dravibex.driver.module.register.frag.CarInfoFragment;
import com.dravibex.driver.module.register.frag.PersonInfoFragment;
import com.dravibex.driver.module.register.frag.SubmitReviewFragment;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterInfoActivity extends BaseActivity<StepPagerBindingBase, RegisterInfoActivityVM> {

    /**
     * Registration type picked before this screen. getType() decides which pages exist and is sent
     * as the type argument of register. It must be non-null by the time initFragments runs,
     * because nothing replaces it.
     */
    private RegistedTypeItemBean typeItem;
    /**
     * The one record the whole flow fills in. It may arrive pre-filled from the bundle; otherwise
     * initData creates an empty one before any fragment is built.
     */
    private RegisterInfoBean registerInfo;
    /**
     * Pages in display order: index 0 is always the personal page and the last entry is always the
     * submit page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in l() and destroyed in onDestroy, so l() must have run before the activity is torn
     * down.
     */
    private DialogManager callDialog;
    private boolean ocrReady = false; // 记录OCR初始化是否完成

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData(). Without it, the bus keeps a reference to this
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        callDialog.destroy();

        // 释放OCR资源
        try {
            // 释放相机资源
            CameraNativeHelper.release();

            // 释放OCR实例的资源
            OCR ocr = OCR.getInstance(getApplicationContext());
            // These release calls run even when the token fetch failed and initOcrLicense never
            // ran. Any exception they throw is swallowed, so onDestroy still returns normally.
            if (ocr != null) {
                ocr.release();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_register_act_register_info;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Either value may come back null. registerInfo gets an empty fallback in initData, but
        // typeItem has none.
        super.initParam(savedInstanceState);
        // These keys must match the ones the caller put in the bundle. The type bean is passed on
        // under the same key in initViewObservable().
        typeItem = savedInstanceState.getParcelable("PARM_REGISTEDTYPE_ITEM_BEAN");
        registerInfo = savedInstanceState.getParcelable("PARM_REGISTERINFO_BEAN");
    }

    @Override
    protected void l() {
        super.l();
        // The title bar's left action finishes the activity and the right icon opens the call
        // dialog.
        callDialog = new DialogManager(this);
        binding.appTitlebar.titleBar.setTitle("填写资料");
        binding.appTitlebar.titleBar.setRightIcon(R.drawable.call_white);
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View leftView) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View rightView) {
                callDialog.showDefaultCallDialog();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Order matters here: registerInfo must be non-null before initFragments passes it to the
        // fragment factories, and n() wires the step buttons only once the pages exist.
        if (registerInfo == null) {
            registerInfo = new RegisterInfoBean();
        }
        initFragments();
        n();
        
        // 初始化OCR功能
        initOcr();
    }

    /**
     * Builds the page list from typeItem.getType(). Types 1, 3 and 4 give person, car and submit
     * (three pages) and show the second step tag. Type 2 gives person and submit and relabels the
     * last tag as "2". Any other value also gives two pages, with no relabelling.
     */
    private void initFragments() {
        fragments.add(PersonInfoFragment.newInstance(typeItem, registerInfo));
        switch (typeItem.getType()) {
            case 1:
            case 4:
                binding.llTag2.setVisibility(View.VISIBLE);
                fragments.add(CarInfoFragment.newInstance(typeItem, registerInfo));
                break;
            case 2:
                binding.tvTag3.setText("2");
                break;
            case 3:
                binding.llTag2.setVisibility(View.VISIBLE);
                fragments.add(CarInfoFragment.newInstance(typeItem, registerInfo));
                break;
        }
        fragments.add(SubmitReviewFragment.newInstance(typeItem));
        // Keeps every page loaded: with three pages the limit is 2, with two pages it is 1.
        // Off-screen pages therefore keep their views while the user steps back and forth.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so the first page's step UI has to be
        // applied by hand here.
        updateStepUI(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateStepUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the step indicator and buttons from the page index plus llTag2's visibility, which is
     * how the method tells the three-page flow from the two-page one. In the two-page flow index 1
     * is the last page, so it gets the tip and the 确认提交 label; index 2 only exists in the
     * three-page flow. The label set here is also the state that n() reads to choose between
     * advancing and submitting.
     */
    private void updateStepUI(int position) {
        if (position == 0) {
            binding.tvTip.setVisibility(View.GONE);
            binding.tvTag1.setSelected(true);
            binding.tvTag11.setSelected(true);
            binding.tvTag2.setSelected(false);
            binding.tvTag22.setSelected(false);
            binding.tvTag3.setSelected(false);
            binding.tvTag33.setSelected(false);
            binding.tvPreStep.setVisibility(View.GONE);
            binding.tvNextStep.setVisibility(View.VISIBLE);
            binding.tvNextStep.setText("下一步");
        } else if (position == 1) {
            binding.tvPreStep.setVisibility(View.VISIBLE);
            binding.tvNextStep.setVisibility(View.VISIBLE);
            if (binding.llTag2.getVisibility() == View.VISIBLE) {
                binding.tvTip.setVisibility(View.GONE);
                binding.tvTag1.setSelected(true);
                binding.tvTag11.setSelected(true);
                binding.tvTag2.setSelected(true);
                binding.tvTag22.setSelected(true);
                binding.tvTag3.setSelected(false);
                binding.tvTag33.setSelected(false);
                binding.tvNextStep.setText("下一步");
            } else {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvNextStep.setText("确认提交");
                binding.tvTag1.setSelected(true);
                binding.tvTag11.setSelected(true);
                binding.tvTag2.setSelected(false);
                binding.tvTag22.setSelected(false);
                binding.tvTag3.setSelected(true);
                binding.tvTag33.setSelected(true);
            }
        } else {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvPreStep.setVisibility(View.VISIBLE);
            binding.tvNextStep.setVisibility(View.VISIBLE);
            binding.tvNextStep.setText("确认提交");
            binding.tvTag1.setSelected(true);
            binding.tvTag11.setSelected(true);
            binding.tvTag2.setSelected(true);
            binding.tvTag22.setSelected(true);
            binding.tvTag3.setSelected(true);
            binding.tvTag33.setSelected(true);
        }
    }

    @Override
    protected void n() {
        super.n();
        binding.tvPreStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on the first page, so there is nothing to go back to.
                if (binding.viewPager.getCurrentItem() == 0) return;
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            }
        });
        binding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit versus advance is decided by the button's label, not the page index, so
                // this string must stay identical to the one set in updateStepUI. Submitting sends
                // the bean as it stands; the per-page checks below run only when advancing.
                if (binding.tvNextStep.getText().toString().equals("确认提交")) {
                    // Arguments are positional and must match register's signature exactly. Most
                    // are Strings, so swapping two of them still compiles. ppxh, areaName and
                    // qualificationDate are held in the bean but not sent.
                    viewModel.register(registerInfo.getHeadPortrait(), registerInfo.getDriverLicenseUrl(), registerInfo.getDrivingLicenseUrl(),
                            registerInfo.getFrontOfIdCardPicUrl(), registerInfo.getHandHeldIdCarPicUrl(), registerInfo.getQualificationUrl(),
                            registerInfo.getCarPicUrl(), registerInfo.getPlatePicUrl(), registerInfo.getCarBrand(), registerInfo.getCarModel(),
                            registerInfo.getPlateNo(), registerInfo.getCarColor(), registerInfo.getDrivingDate(), registerInfo.getIdCardNo(),
                            registerInfo.getAreaId(), registerInfo.getCompanyId(), registerInfo.getRealName(), registerInfo.getDriverType(),
                            registerInfo.getDriverDate(), typeItem.getType(), registerInfo.getOwnerName());
                } else {
                    int currentItem = binding.viewPager.getCurrentItem();
                    // Page 0 checks, in order: city, avatar, ID card, hand-held ID photo, then
                    // driver's licence. The first missing item shows its toast and stops, so each
                    // tap gives one message. The ID card check tests realName and idCardNo, which
                    // are filled from the OCR result rather than from frontOfIdCardPicUrl.
                    if (currentItem == 0) {
                        if (ObjectUtils.isEmpty(registerInfo.getAreaId()) || ObjectUtils.isEmpty(registerInfo.getAreaName())) {
                            ToastUtils.show("请选择城市！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getHeadPortrait())) {
                            ToastUtils.show("请选择头像！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getRealName()) || ObjectUtils.isEmpty(registerInfo.getIdCardNo())) {
                            ToastUtils.show("请上传身份证正面照片！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getHandHeldIdCarPicUrl())) {
                            ToastUtils.show("请上传手持身份证正面照片！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getDriverLicenseUrl())) {
                            ToastUtils.show("请上传驾驶证照片！");
                            return;
                        }
                    } else if (currentItem == 1) {
                        // Car page checks, in order: brand/model, vehicle licence, body photo,
                        // then plate photo.
                        if (ObjectUtils.isEmpty(registerInfo.getPpxh())) {
                            ToastUtils.show("请选择品牌型号！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getDrivingLicenseUrl())) {
                            ToastUtils.show("请上传行驶证照片！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getCarPicUrl())) {
                            ToastUtils.show("请上传车身照片！");
                            return;
                        }
                        if (ObjectUtils.isEmpty(registerInfo.getPlatePicUrl())) {
                            ToastUtils.show("请上传车牌照片！");
                            return;
                        }
                    }
                    if ((currentItem == 1 && binding.llTag2.getVisibility() == View.GONE) || currentItem == 2) {
                        ToastUtils.show("确定提交");
                    } else {
                        // Moves to the next page first, then posts the bean on the bus so
                        // subscribers see the values gathered so far.
                        binding.viewPager.setCurrentItem(currentItem + 1);
                        EventBus.getDefault().post(new RegisterInfoEvent(registerInfo));
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model sets registerResult only on success, so this opens the review details
        // screen only after a successful submit. The type bean is passed under the same key read
        // in initParam().
        viewModel.registerResult.a(this, new Observer<ApiResult<Object>>() {
            @Override
            public void onChanged(ApiResult<Object> apiResult) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", typeItem);
                b(RegisterReviewDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * 初始化OCR
     */
    private void initOcr() {
        // The token fetch is asynchronous. initOcrLicense starts only from the success callback
        // because it reads the licence from the OCR instance. On failure the error is just logged,
        // the local quality-control setup is skipped, and the form itself stays usable.
        OCR.getInstance(this.getApplicationContext()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                //初始化成功，标记OCR已就绪
                ocrReady = true;
                // 初始化本地质量控制模型,释放代码在onDestory中
                initOcrLicense();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                LogUtils.e("AK，SK方式获取token失败: " + error.getMessage());
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * 初始化本地质量控制模块,释放代码在onDestory中
     */
    private void initOcrLicense() {
        // Error codes 10, 11 and 12 get fixed messages. Any other code, say 7, is logged as the
        // bare number "7". Errors are only logged and never shown to the user.
        CameraNativeHelper.init(getApplicationContext(), OCR.getInstance(getApplicationContext()).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        StringBuilder msg = new StringBuilder();
                        switch (errorCode) {
                            case 10:
                                msg.append("加载so失败，请确保apk中存在ui部分的so");
                                break;
                            case 11:
                                msg.append("授权本地质量控制token获取失败");
                                break;
                            case 12:
                                msg.append("本地质量控制");
                                break;
                            default:
                                msg.append(String.valueOf(errorCode));
                                break;
                        }
                        LogUtils.e( "本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    /**
     * Runs on the main thread, the same thread as the button handlers in n() that read and post
     * this bean, so a merge never interleaves with a validation pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterInfoUpdateEvent(RegisterInfoEventBuilder builder) {
        // Only non-empty values are merged, so an event carrying one field never clears the
        // others; an empty qualification URL (the certificate removed) clears the recorded one.
        // Each group is gated on its first field. Whenever areaId is set, areaName and
        // companyId are overwritten too, even with empty values.
        if (ObjectUtils.isNotEmpty(builder.getAreaId())) {
            registerInfo.setAreaId(builder.getAreaId());
            registerInfo.setAreaName(builder.getAreaName());
            registerInfo.setCompanyId(builder.getCompanyId());
        }
        if (ObjectUtils.isNotEmpty(builder.getHeadPortrait())) {
            registerInfo.setHeadPortrait(builder.getHeadPortrait());
        }
        if (ObjectUtils.isNotEmpty(builder.getIdCardResult())) {
            // Name and ID number both come from the OCR result's recognised words. These are the
            // two fields the page-0 check requires for the ID card step.
            registerInfo.setRealName(builder.getIdCardResult().getName().getWords());
            registerInfo.setIdCardNo(builder.getIdCardResult().getIdNumber().getWords());
        }
        if (ObjectUtils.isNotEmpty(builder.getFrontOfIdCardPicUrl())) {
            registerInfo.setFrontOfIdCardPicUrl(builder.getFrontOfIdCardPicUrl());
        }
        if (ObjectUtils.isNotEmpty(builder.getHandHeldIdCarPicUrl())) {
            registerInfo.setHandHeldIdCarPicUrl(builder.getHandHeldIdCarPicUrl());
        }
        if (ObjectUtils.isNotEmpty(builder.getDriverLicenseUrl())) {
            registerInfo.setDriverLicenseUrl(builder.getDriverLicenseUrl());
        }
        // A null value leaves the stored URL untouched; only a non-null value reaches the setter.
        if (builder.getQualificationUrl() != null) {
            registerInfo.setQualificationUrl(builder.getQualificationUrl().isEmpty() ? null : builder.getQualificationUrl());
        }
        if (ObjectUtils.isNotEmpty(builder.getQualificationDate())) {
            registerInfo.setQualificationDate(builder.getQualificationDate());
        }
        // driverDate is replaced only together with a non-empty driverType.
        if (ObjectUtils.isNotEmpty(builder.getDriverType())) {
            registerInfo.setDriverType(builder.getDriverType());
            registerInfo.setDriverDate(builder.getDriverDate());
        }
        // ownerName gates the licence group: driving date and plate number are replaced only
        // alongside it.
        if (ObjectUtils.isNotEmpty(builder.getOwnerName())) {
            registerInfo.setOwnerName(builder.getOwnerName());
            registerInfo.setDrivingDate(builder.getDrivingDate());
            registerInfo.setPlateNo(builder.getPlateNo());
        }
        // ppxh gates the car group and is also the field page 1 checks, so brand, colour and model
        // change only together with it.
        if (ObjectUtils.isNotEmpty(builder.getPpxh())) {
            registerInfo.setPpxh(builder.getPpxh());
            registerInfo.setCarBrand(builder.getCarBrand());
            registerInfo.setCarColor(builder.getCarColor());
            registerInfo.setCarModel(builder.getCarModel());
        }
        if (ObjectUtils.isNotEmpty(builder.getDrivingLicenseUrl())) {
            registerInfo.setDrivingLicenseUrl(builder.getDrivingLicenseUrl());
        }
        if (ObjectUtils.isNotEmpty(builder.getCarPicUrl())) {
            registerInfo.setCarPicUrl(builder.getCarPicUrl());
        }
        if (ObjectUtils.isNotEmpty(builder.getPlatePicUrl())) {
            registerInfo.setPlatePicUrl(builder.getPlatePicUrl());
        }
    }
}

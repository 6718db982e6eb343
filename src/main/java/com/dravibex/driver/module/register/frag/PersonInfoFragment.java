/*
 * Collects a driver's personal registration material: service city, head portrait, ID card front,
 * hand-held ID photo, driving licence, and an optional qualification certificate with its expiry
 * date. A tap on a row asks for runtime permissions, then opens either an image chooser or the OCR
 * SDK's CameraActivity. onActivityResult routes each request code to an upload or to OCR, and OCR
 * uploads the image only when the recognised fields pass their checks. The view model's
 * uploadPhotoEvent then calls showUploadedImage, which shows the local file and posts the returned
 * URL as a RegisterInfoEventBuilder event. The integers 1 to 5 name the same photo slot in
 * loadPhoto, uploadPhoto and showUploadedImage, and both camera flows share tempFilePath. EventBus
 * registration in initData is paired with unregistration in onDestroy.
 */
package com.dravibex.driver.module.register.frag;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.utils.IDCardResultParser;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.event.city.PickCityResponseEvent;
import com.dravibex.driver.common.event.register.RegisterInfoEventBuilder;
import com.dravibex.driver.common.image.GlideImageEngine;
import com.dravibex.driver.data.entity.CitysBean;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.data.entity.UploadPhotoBean;
import com.dravibex.driver.databinding.DriverCertBaseBinding;
import com.dravibex.driver.module.pickaddress.PickCityActivity;
import com.dravibex.driver.module.register.ocr.DrivingLicenseRecognizer;
import com.dravibex.driver.module.register.ocr.OcrResultParser;
import com.dravibex.driver.module.register.ocr.TempPhotoFile;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.FileUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.TimeUtils;
import com.zhengdiankeji.permission.PermissionRationale;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * The base class supplies the binding and the view model, and this fragment is the click listener
 * for every tappable row wired in initData.
 */
public class PersonInfoFragment extends BaseFragment<DriverCertBaseBinding, PersonInfoFragmentVM> implements
        View.OnClickListener {

    /**
     * Saved registration values, read only in initData to prefill the views; later changes are
     * posted as events and never written back into this object.
     */
    private RegisterInfoBean registerInfo;
    /**
     * Its getType() decides in initData whether the qualification block is made visible.
     */
    private RegistedTypeItemBean registedTypeItem;

    /**
     * Created in initData and used only by the permission-denied branches; any code path that
     * shows a dialog before initData runs would find it null.
     */
    private DialogManager dialog;
    /**
     * Package-private so the custom confirm and cancel listeners built inside showDatePicker can
     * reach the picker; each call to showDatePicker replaces it.
     */
    TimePickerView timePickerView;

    /**
     * One output file shared by both camera captures (request codes 102 and 121), so each capture
     * overwrites the previous one, and the results are read from this path rather than from the
     * returned intent.
     */
    private String tempFilePath;

    /**
     * These keys must match the ones read back in initParam().
     */
    public static PersonInfoFragment newInstance(RegistedTypeItemBean typeItemBean,
            RegisterInfoBean registerInfo) {
        // Both beans travel as Parcelables; initParam reads them back under the same two keys.
        Bundle args = new Bundle();
        args.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", typeItemBean);
        args.putParcelable("PARM_REGISTERINFO_BEAN", registerInfo);
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog manager is released only if initData() created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.destroy();
        }
        // Pairs with the register call in initData, so city-picker events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.module_register_frag_person_info;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments both fields stay null, and the type switch in initData() then fails.
        Bundle arguments = getArguments();
        if (arguments != null) {
            registerInfo = arguments.getParcelable("PARM_REGISTERINFO_BEAN");
            registedTypeItem = arguments.getParcelable("PARM_REGISTEDTYPE_ITEM_BEAN");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registered before any click listener is attached, so a city chosen in PickCityActivity
        // always finds onPickCityResponseEvent subscribed.
        EventBus.getDefault().register(this);
        dialog = new DialogManager(getActivity());

        // Types 1, 3 and 4 all reveal the qualification block, and any other type leaves its
        // layout visibility untouched; for example type 2 keeps it hidden unless a saved
        // qualification URL below forces it visible.
        switch (registedTypeItem.getType()) {
            case 1:
            case 4:
                binding.llCyzgz.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.llCyzgz.setVisibility(View.VISIBLE);
                break;
        }

        // Resolved once here and handed to CameraActivity as outputFilePath; onActivityResult
        // later reads the capture from this same path.
        tempFilePath = TempPhotoFile.getSaveFile(AppApplication.getInstance().getApplicationContext())
                .getAbsolutePath();

        //初始化界面，如有值则显示
        if (ObjectUtils.isNotEmpty(registerInfo)) {
            // Each saved URL goes to the slot with the same type number used for uploads;
            // loadPhoto only marks a slot as done when its image actually loads.
            binding.tvCity.setText(registerInfo.getAreaName());
            loadPhoto(1, registerInfo.getHeadPortrait());
            loadPhoto(2, registerInfo.getFrontOfIdCardPicUrl());
            loadPhoto(3,
                    registerInfo.getHandHeldIdCarPicUrl());
            loadPhoto(4, registerInfo.getDriverLicenseUrl());
            // A saved qualification URL forces the block visible whatever the registration type,
            // so a type-2 driver who uploaded one still sees it.
            if (ObjectUtils.isNotEmpty(registerInfo.getQualificationUrl())) {
                loadPhoto(5, registerInfo.getQualificationUrl());
                binding.llCyzgz.setVisibility(View.VISIBLE);
                // Zero is the date the clear button posts, so a cleared date leaves the text blank
                // instead of showing the epoch.
                if (registerInfo.getQualificationDate() > 0) {
                    // Joda formats the stored epoch milliseconds in the device's default time zone
                    // as year-month-day.
                    binding.tvCyzgzDate.setText(new DateTime(registerInfo.getQualificationDate()).toString("yyyy-MM-dd"));
                }
            }
        }


        // All rows share this fragment's onClick, which dispatches on the view id.
        binding.clCity.setOnClickListener(this);
        binding.clPortrait.setOnClickListener(this);
        binding.clIdcardFront.setOnClickListener(this);
        binding.clIdcardFront2.setOnClickListener(this);
        binding.clJsz.setOnClickListener(this);
        binding.clCyzgz.setOnClickListener(this);
        binding.clCyzgzDate.setOnClickListener(this);
        binding.llClearcyzgz.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is raw, so the payload is cast to ApiResult<UploadPhotoBean>; its extra int
        // is used as the slot type and its extra string as the local file path.
        viewModel.uploadPhotoEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleUploadResult((ApiResult<UploadPhotoBean>) o);
            }

            public void handleUploadResult(ApiResult<UploadPhotoBean> apiResult) {
                UploadPhotoBean uploadPhotoBean = apiResult.getData();
                // An upload counts as done only when both the data and its path are non-empty;
                // otherwise a toast is shown and no URL is posted, so the slot stays unmarked.
                if (ObjectUtils.isNotEmpty(uploadPhotoBean) && ObjectUtils.isNotEmpty(uploadPhotoBean.getPath())) {
                    showUploadedImage(apiResult.getExtraInt(), apiResult.getExtraStr(),
                            uploadPhotoBean.getPath());
                } else {
                    ToastUtils.show("上传失败，请重试！");
                }
            }
        });
    }

    /**
     * 照片类型：1头像，2身份证正面，3手持身份证，4驾驶证，5从业资格证
     */
    private void loadPhoto(int type, String url) {

        // Maps the slot type to its image view; a type outside 1 to 5 leaves it null and the
        // method returns before any load starts.
        ImageView photoView = null;
        switch (type) {
            case 1://头像
                photoView = binding.ivPortrait;
                break;
            case 2://身份证正面
                photoView = binding.ivIdcardFront;
                break;
            case 3://手持身份证
                photoView = binding.ivIdcardFront2;
                break;
            case 4://驾驶证
                photoView = binding.ivJsz;
                break;
            case 5://从业资格证
                photoView = binding.ivCyzgz;
        }
        final ImageView finalPhotoView = photoView;
        if (ObjectUtils.isEmpty(finalPhotoView)) return;
        // Unlike showUploadedImage, this listener posts no event, because prefilled URLs are
        // already held in the saved registration data.
        ImageLoader.loadUrlWithListener(AppApplication.getInstance().getApplicationContext(), url, 5, finalPhotoView, new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model,
                    Target target,
                    DataSource dataSource, boolean isFirstResource) {

                switch (type) {
                    case 1:
                        binding.clPortrait.setSelected(true);
                        binding.portraitCheck.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.clIdcardFront.setSelected(true);
                        binding.idcardFrontCheck.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        binding.clIdcardFront2.setSelected(true);
                        binding.idcardFront2Check.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        binding.clJsz.setSelected(true);
                        binding.jszCheck.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        binding.clCyzgz.setSelected(true);
                        binding.cyzgzCheck.setVisibility(View.VISIBLE);
                        break;
                }
                // Returning false lets Glide put the loaded image into the view as usual after the
                // slot is marked.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                    Target target,
                    boolean isFirstResource) {
                // A failed load leaves the slot unselected and its check mark hidden; returning
                // false keeps Glide's normal failure handling for the target.
                return false;
            }
        });
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            //城市
            case R.id.cl_city:
                Bundle bundle = new Bundle();
                // The stored "maxBigType" preference is passed to the city picker, and the chosen
                // city arrives later through onPickCityResponseEvent, not through
                // onActivityResult.
                bundle.putInt("PARM_MAX_BIGTYPE_ID", PreferenceHelper.getInstance().getInt(
                        "maxBigType"));
                startActivity(PickCityActivity.class, bundle);
                break;
            //上传头像
            case R.id.cl_portrait:
                pickHeadPortrait();
                break;
            //上传身份证正面
            case R.id.cl_idcard_front:
                takeIdCardFrontPhoto();
                break;
            //上传手持身份证
            case R.id.cl_idcard_front2:
                pickHandHeldIdCardPhoto();
                break;
            //上传驾驶证
            case R.id.cl_jsz:
                takeDrivingLicensePhoto();
                break;
            //上传从业资格证
            case R.id.cl_cyzgz:
                pickQualificationPhoto();
                break;
            //取消上传从业资格证
            case R.id.ll_clearcyzgz:
                // This resets the view and the check mark, and posts an empty qualification URL
                // and date so the recorded values are cleared as well.
                binding.ivCyzgz.setImageResource(0);
                binding.cyzgzCheck.setVisibility(View.GONE);
                binding.clCyzgz.setSelected(false);
                EventBus.getDefault()
                        .post(new RegisterInfoEventBuilder()
                                .setQualificationUrl("")
                                .setQualificationDate(0L));
                break;
            //从业资格证日期
            case R.id.cl_cyzgz_date:
                // The chosen expiry date is both shown and posted from the picker's selection
                // callback.
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * 选择从业资格证照片
     */
    private void pickQualificationPhoto() {
        // Needs storage and camera permissions, and the chooser accepts only JPEG and PNG. The
        // trailing 1134 is the request code onActivityResult matches to upload the first chosen
        // path as slot 5, with no OCR. The capture authority is the package name plus
        // ".fileProvider" and has to match the app's registered FileProvider for in-chooser
        // capture to work.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                //允许授权
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 打开图片选择器
                        Matisse.from(PersonInfoFragment.this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                .a(
                                        R.style.Matisse_Dracula)
                                .b(false)
                                .b(1)
                                .d(true)
                                .c(1 * 10)
                                .a(true)
                                .imageEngine(new GlideImageEngine())
                                .c(true)
                                .captureStrategy(new CaptureStrategy(true,
                                        AppApplication.getInstance().getPackageName()
                                                + ".fileProvider"))
                                .d(1134);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    // Denial shows the permission dialog only when the user has chosen never to be
                    // asked again; an ordinary denial does nothing, and the user can tap the row
                    // again.
                    @Override
                    public void onAction(List<String> data) {
                        // 判断用户是不是不再显示权不够的提示。
                        if (AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(),
                                data)) {
                            dialog.showPermissionDeniedDialog(data);
                        }
                    }
                })
                .start();
    }

    /**
     * 拍照 - 驾驶证
     */
    private void takeDrivingLicensePhoto() {
        // Needs only the camera permission. The capture is written to tempFilePath with content
        // type "general", and request code 121 sends that file straight to recognizeDriverLicense
        // without inspecting the returned intent.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                //允许授权
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The intent extra keys are the ones CameraActivity reads, so renaming
                        // them breaks the capture.
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                tempFilePath);
                        intent.putExtra("contentType",
                                "general");
                        startActivityForResult(intent, 121);

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 判断用户是不是不再显示权不够的提示。
                        if (AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(),
                                data)) {
                            dialog.showPermissionDeniedDialog(data);
                        }
                    }
                })
                .start();
    }

    /**
     * 拍照 - 身份证（正面）
     */
    private void takeIdCardFrontPhoto() {
        // Same capture path as the licence flow, but with content type "IDCardFront" and the two
        // native flags enabled. Request code 102 is recognised only if the result echoes that
        // content type back.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                //允许授权
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                tempFilePath);
                        intent.putExtra("nativeEnable", true);
                        intent.putExtra("nativeEnableManual", true);
                        intent.putExtra("contentType",
                                "IDCardFront");
                        startActivityForResult(intent, 102);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 判断用户是不是不再显示权不够的提示。
                        if (AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(),
                                data)) {
                            dialog.showPermissionDeniedDialog(data);
                        }
                    }
                })
                .start();
    }

    /**
     * 选择身份证手持照片
     */
    private void pickHandHeldIdCardPhoto() {
        // Same chooser setup as the portrait and qualification pickers; only the trailing code
        // 1133 differs, and onActivityResult uploads that result as slot 3 without OCR.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                //允许授权
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                        // 打开图片选择器
                        Matisse.from(PersonInfoFragment.this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                .a(
                                        R.style.Matisse_Dracula)
                                .b(false)
                                .b(1)
                                .d(true)
                                .c(1 * 10)
                                .a(true)
                                .imageEngine(new GlideImageEngine())
                                .c(true)
                                .captureStrategy(new CaptureStrategy(true,
                                        AppApplication.getInstance().getPackageName()
                                                + ".fileProvider"))
                                .d(1133);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 判断用户是不是不再显示权不够的提示。
                        if (AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(),
                                data)) {
                            dialog.showPermissionDeniedDialog(data);
                        }
                    }
                })
                .start();
    }

    /**
     * 选择头像
     */
    private void pickHeadPortrait() {
        // Same chooser setup again; code 1132 makes onActivityResult upload the first chosen image
        // as slot 1.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                //允许授权
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 打开图片选择器
                        Matisse.from(PersonInfoFragment.this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                .a(
                                        R.style.Matisse_Dracula)
                                .b(false)
                                .b(1)
                                .d(true)
                                .c(1 * 10)
                                .a(true)
                                .imageEngine(new GlideImageEngine())
                                .c(true)
                                .captureStrategy(new CaptureStrategy(true,
                                        AppApplication.getInstance().getPackageName()
                                                + ".fileProvider"))
                                .d(1132);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 判断用户是不是不再显示权不够的提示。
                        if (AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(),
                                data)) {
                            dialog.showPermissionDeniedDialog(data);
                        }
                    }
                })
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is tested in its own if block, and every branch also requires
        // RESULT_OK, so a cancelled picker or camera changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //头像
        if (requestCode == 1132
                && resultCode == Activity.RESULT_OK) {
            // Only the first selected path is uploaded; an empty result list skips the upload.
            List<String> paths = Matisse.a(data);
            if (ObjectUtils.isNotEmpty(paths)) {
                viewModel.uploadPhoto(1, paths.get(0));
            }
        }
        //身份证手持照
        if (requestCode == 1133
                && resultCode == Activity.RESULT_OK) {
            List<String> paths = Matisse.a(data);
            if (ObjectUtils.isNotEmpty(paths)) {
                viewModel.uploadPhoto(3, paths.get(0));
            }
        }
        //身份证正面照识别
        if (requestCode == 201
                && resultCode == Activity.RESULT_OK) {
            // Code 201 carries a content Uri whose file path is resolved through MediaStore before
            // the same front-side recognition used for code 102.
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);
            recognizeIdCard("front", filePath);
        }
        //从业资格证照
        if (requestCode == 1134
                && resultCode == Activity.RESULT_OK) {
            List<String> paths = Matisse.a(data);
            if (ObjectUtils.isNotEmpty(paths)) {
                viewModel.uploadPhoto(5, paths.get(0));
            }
        }
        //身份证正面照识别（百度识别sdk拍照）
        if (requestCode == 102
                && resultCode == Activity.RESULT_OK && data != null) {
            // Recognition runs only when the camera echoes content type "IDCardFront"; the image
            // itself is still read from tempFilePath.
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recognizeIdCard("front", tempFilePath);
                }
            }
        }
         //驾驶证照识别（百度识别sdk拍照）
        if (requestCode == 121
                && resultCode == Activity.RESULT_OK) {
            // The licence image is taken from the shared temp file, because this branch ignores
            // the returned intent.
            recognizeDriverLicense(tempFilePath);
        }
    }

    /**
     * Resolves a content Uri to a file path. With no cursor it falls back to the Uri's own path;
     * otherwise it reads the MediaStore DATA column of the first row and closes the cursor.
     */
    private String getPathFromUri(Uri uri) {
        String path;
        Cursor cursor =
                AppApplication.getInstance().getApplicationContext().getContentResolver()
                        .query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.getString(idx);
            cursor.close();
        }
        return path;
    }

    /**
     * 识别身份证
     */
    private void recognizeIdCard(final String idCardSide, final String filePath) {
        LogUtils.e("身份证：idCardSide: " + idCardSide + "; mFilePath: " + filePath);
        // Recognition is asynchronous; a result goes to handleIdCardResult together with the same
        // file path, so the image uploaded later is exactly the one that was recognised.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        OCR.getInstance(AppApplication.getInstance().getApplicationContext())
                .recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        LogUtils.e(result.toString());
                        handleIdCardResult(idCardSide, result, filePath);
                    }

                    @Override
                    public void onError(OCRError error) {
                        // An OCR error is only logged, so the user sees no toast and the slot
                        // keeps its previous state.
                        LogUtils.e(error.getMessage());
                    }
                });
    }

    /**
     * 处理身份证识别结果
     */
    private void handleIdCardResult(String idCardSide, IDCardResult result, String filePath) {
        // A missing result or empty raw JSON ends here with a toast. Otherwise the raw JSON is
        // parsed again for the requested side, and only the front side posts data or uploads.
        if (result == null || TextUtils.isEmpty(result.getJsonRes())) {
            ToastUtils.show("图片信息有误，请重新上传");
            return;
        }
        IDCardResultParser parser = new IDCardResultParser(idCardSide);
        try {
            IDCardResult idCardResult = parser.parse(result.getJsonRes());

            // A side other than "front" is parsed but produces no event and no upload.
            if (idCardSide.equals("front")) {
                if (!isValidIdCard(idCardResult)) {
                    ToastUtils.show("图片信息有误，请重新上传");
                    return;
                }
                //更新数据
                EventBus.getDefault()
                        .post(new RegisterInfoEventBuilder()
                                .setIdCardResult(idCardResult));
                //上传  1头像，2身份证正面，3手持身份证，4驾驶证，5从业资格证
                viewModel.uploadPhoto(2, filePath);
            }
        } catch (OCRError ocrError) {
            ocrError.printStackTrace();
            ToastUtils.show("图片信息有误，请重新上传");
        }
    }

    /**
     * 身份证检验
     */
    private boolean isValidIdCard(IDCardResult result) {
        // Accepts a result only when it reports exactly six recognised fields and each of name,
        // gender, ethnic group, birthday, address and ID number is present with non-empty words. A
        // five-field result is rejected before any field is checked.
        if (result.getWordsResultNumber() == 6) {
            if (ObjectUtils.isEmpty(result.getName()) || ObjectUtils.isEmpty(result.getName().getWords())) {
                return false;
            }
            if (ObjectUtils.isEmpty(result.getGender()) || ObjectUtils.isEmpty(result.getGender().getWords())) {
                return false;
            }
            if (ObjectUtils.isEmpty(result.getEthnic()) || ObjectUtils.isEmpty(result.getEthnic().getWords())) {
                return false;
            }
            if (ObjectUtils.isEmpty(result.getBirthday()) || ObjectUtils.isEmpty(result.getBirthday().getWords())) {
                return false;
            }
            if (ObjectUtils.isEmpty(result.getAddress()) || ObjectUtils.isEmpty(result.getAddress().getWords())) {
                return false;
            }
            if (ObjectUtils.isEmpty(result.getIdNumber()) || ObjectUtils.isEmpty(result.getIdNumber().getWords())) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 识别驾驶证
     */
    private void recognizeDriverLicense(String filePath) {
        // Runs the licence through DrivingLicenseRecognizer, then checks the result in stages:
        // non-empty content, exactly ten fields, no empty words value, and two readable named
        // fields. A failure at any stage shows the same toast and skips both the event and the
        // upload.
        DrivingLicenseRecognizer.recognize(AppApplication.getInstance()
                        .getApplicationContext(), filePath,
                new DrivingLicenseRecognizer.RecognizeCallback() {
                    @Override
                    public void onResult(String content) {
                        LogUtils.e("驾驶证：" + content);
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("图片信息有误，请重新上传");
                            return;
                        }
                        //结果合法性判断
                        OcrResultParser parser = new OcrResultParser();
                        try {
                            GeneralResult result = parser.parse(content);
                            // For example, a result reporting nine fields is rejected here even if
                            // every field it has is filled.
                            if (result.getWordsResultNumber() != 10) {
                                ToastUtils.show("图片信息有误，请重新上传");
                                return;
                            }

                            String json = result.getJsonRes();
                            // A plain text match on the compact form "words":"", so a single empty
                            // field anywhere in the JSON rejects the whole licence.
                            if (json.contains("\"words\":\"\"")) {
                                ToastUtils.show("图片信息有误，请重新上传");
                                return;
                            }


                            try {
                                JSONObject jsonObject;
                                //准驾车型
                                jsonObject = JSONObject.parseObject(json);
                                JSONObject json2 = JSONObject.parseObject(jsonObject.getString("准驾车型"));
                                String zjcx = json2.getString("words");
                                //初次领证日期
                                json2 = JSONObject.parseObject(jsonObject.getString("初次领证日期"));
                                String cclzrq = json2.getString("words");
                                //更新数据
                                EventBus.getDefault()
                                        .post(new RegisterInfoEventBuilder()
                                                .setDrivingType(zjcx)
                                                .setFirstLicenseDate(
                                                        TimeUtils.getStringToLong(cclzrq)));
                                //上传  1头像，2身份证正面，3手持身份证，4驾驶证，5从业资格证
                                viewModel.uploadPhoto(4, filePath);
                            } catch (Exception e) {
                                ToastUtils.show("图片信息有误，请重新上传");
                                e.printStackTrace();
                            }
                        } catch (OCRError error) {
                            ToastUtils.show("图片信息有误，请重新上传");
                            error.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 展示已上传的本地照片，并更新对应的url
     */
    private void showUploadedImage(final int type, String filePath, String imageUrl) {
        // Shows the just-uploaded local file rather than the remote URL, and posts the returned
        // URL for this slot only once that local image has loaded. If the local file fails to
        // load, the URL is never posted and the slot stays unmarked.
        File file = FileUtils.getFileByPath(filePath);
        ImageView photoView = null;
        // Uses the same type-to-view mapping as loadPhoto; a type outside 1 to 5 returns before
        // the load, so nothing is posted.
        switch (type) {
            case 1:
                photoView = binding.ivPortrait;
                break;
            case 2:
                photoView = binding.ivIdcardFront;
                break;
            case 3:
                photoView = binding.ivIdcardFront2;
                break;
            case 4:
                photoView = binding.ivJsz;
                break;
            case 5:
                photoView = binding.ivCyzgz;
                break;
        }
        final ImageView finalPhotoView = photoView;
        if (ObjectUtils.isEmpty(finalPhotoView)) return;
        ImageLoader.loadFileWithListener(AppApplication.getInstance().getApplicationContext(), file, 5, finalPhotoView, new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model,
                    Target target,
                    DataSource dataSource, boolean isFirstResource) {

                // Each case marks its slot and posts the URL under the setter that matches the
                // type, so slots 1 to 5 map to portrait, ID front, hand-held ID, licence and
                // qualification.
                switch (type) {
                    case 1:
                        binding.clPortrait.setSelected(true);
                        binding.portraitCheck.setVisibility(View.VISIBLE);
                        //更新数据
                        EventBus.getDefault()
                                .post(new RegisterInfoEventBuilder()
                                        .setHeadPortrait(imageUrl));
                        break;
                    case 2:
                        binding.clIdcardFront.setSelected(true);
                        binding.idcardFrontCheck.setVisibility(View.VISIBLE);
                        //更新数据
                        EventBus.getDefault()
                                .post(new RegisterInfoEventBuilder()
                                        .setFrontOfIdCardPicUrl(imageUrl));
                        break;
                    case 3:
                        binding.clIdcardFront2.setSelected(true);
                        binding.idcardFront2Check.setVisibility(View.VISIBLE);
                        //更新数据
                        EventBus.getDefault()
                                .post(new RegisterInfoEventBuilder()
                                        .setHandHeldIdCarPicUrl(imageUrl));
                        break;
                    case 4:
                        binding.clJsz.setSelected(true);
                        binding.jszCheck.setVisibility(View.VISIBLE);
                        //更新数据
                        EventBus.getDefault()
                                .post(new RegisterInfoEventBuilder()
                                        .setDriverLicenseUrl(imageUrl));
                        break;
                    case 5:
                        binding.clCyzgz.setSelected(true);
                        binding.cyzgzCheck.setVisibility(View.VISIBLE);
                        //更新数据
                        EventBus.getDefault()
                                .post(new RegisterInfoEventBuilder()
                                        .setQualificationUrl(imageUrl));
                }//end switch
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                    Target target,
                    boolean isFirstResource) {
                return false;
            }
        });
    }

    /**
     * 选择从业资格证到期日期
     */
    private void showDatePicker() {
        // Builds a fresh picker on each call, with today as the starting selection. Calendar
        // months count from zero, so set(2100, 1, 1) makes the range run from today to February 1,
        // 2100.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 1, 1);
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The posted value is the same millisecond count the picker returned, while the
                // label shows it as year-month-day in the default zone.
                DateTime dateTime = new DateTime().withMillis(date.getTime());
                binding.tvCyzgzDate.setText(dateTime.toString("yyyy-MM-dd"));
                EventBus.getDefault()
                        .post(new RegisterInfoEventBuilder()
                                .setQualificationDate(dateTime.toDate()
                                        .getTime()));
            }
        })
                .c(ResourceUtils.getColor(R.color.color_E7EAEE))
                .d(ResourceUtils.getColor(R.color.color_333333))
                .e(ResourceUtils.getColor(R.color.color_999999))
                .a(1.6f)
                .a(-1)
                .a(selectedDate)
                .a(selectedDate, endDate)
                .a(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout has to contain tv_confirm and iv_cancel; if either is
                        // missing, findViewById returns null and setting its listener throws.
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm makes two picker calls and cancel makes only the second,
                                // so the date is posted from the selection callback above and
                                // never from cancel.
                                timePickerView.j();
                                timePickerView.e();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.e();
                            }
                        });
                    }
                })
                .b(20)
                .a(new boolean[]{true, true, true, false, false, false})
                .a("年", "月", "日", "时", "分", "秒")
                .a(0, 0, 0, 0, 0, 0)
                .a(false)
                .a();
        // The picker assigned to the field just above is the one shown here and the one the custom
        // buttons act on.
        timePickerView.c();
    }

    /**
     * 选择城市后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickCityResponseEvent(PickCityResponseEvent event) {
        // Runs on the main thread so it can update the city label directly. An empty city is
        // ignored, and a non-empty one posts its area id, area name and company id in one event.
        CitysBean cityItem = event.getCity();
        if(ObjectUtils.isNotEmpty(cityItem)) {
            binding.tvCity.setText(cityItem.getAreaName());
            EventBus.getDefault()
                .post(new RegisterInfoEventBuilder()
                        .setAreaId(cityItem.getAreaId()).setAreaName(cityItem.getAreaName())
                    .setCompanyId(cityItem.getCompanyId()));
        }
    }

}

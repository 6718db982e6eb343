/*
 * Collects the vehicle part of a registration: a driving license photo, a car photo, a plate photo
 * and a brand·model·color text (ppxh). Each piece is reported to other screens by posting
 * RegisterInfoEventBuilder objects on the default EventBus. Tapping a row requests runtime
 * permissions and then starts the OCR camera, the Matisse picker or RegisterCarActivity;
 * onActivityResult routes each result by request code. The license photo goes through OCR and is
 * uploaded only if its fields parse, while car and plate photos are uploaded directly. Upload
 * results return through viewModel.uploadPhotoResult, and a photo's server path is posted only
 * after Glide has displayed the local file.
 */
package com.dravibex.driver.module.register.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.event.register.RegisterInfoEventBuilder;
import com.dravibex.driver.common.image.GlideImageEngine;
import com.dravibex.driver.data.entity.AllCarItemBean;
import com.dravibex.driver.data.entity.CarColorBean;
import com.dravibex.driver.data.entity.CarModelListItemBean;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.data.entity.UploadPhotoBean;
import com.dravibex.driver.databinding.FragmentCarInfoBinding;
import com.dravibex.driver.module.register.RegisterCarActivity;
import com.dravibex.driver.module.register.ocr.DrivingLicenseRecognizer;
import com.dravibex.driver.module.register.ocr.OcrResultParser;
import com.dravibex.driver.module.register.ocr.TempPhotoFile;
import com.dravibex.driver.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.runtime.Permission;
import com.zdkj.utils.util.FileUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.TimeUtils;
import com.zhengdiankeji.permission.PermissionRationale;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

public class CarInfoFragment extends me.goldze.mvvmhabit.base.BaseFragment<FragmentCarInfoBinding, CarInfoFragmentVM> implements View.OnClickListener {

    /**
     * Copied from registedTypeItem in initData() and sent to RegisterCarActivity under
     * PARM_BIGTYPE_ID when the ppxh row is tapped.
     */
    private int bigType;

    /**
     * Previously saved registration data, if any; read only in initData() to prefill the three
     * photos and the ppxh text.
     */
    private RegisterInfoBean registerInfo;
    private RegistedTypeItemBean registedTypeItem;
    /**
     * Created in initData(); here it only shows the permission-denied dialog, and onDestroy()
     * destroys it.
     */
    private DialogManager loadingDialog;
    /**
     * Set once in initData() from TempPhotoFile; the same path is given to the camera as
     * outputFilePath and later read back for OCR and upload.
     */
    private String photoPath;

    /**
     * The two argument keys must match the ones read back in initParam(). If they differ, the fields stay
     * null.
     */
    public static CarInfoFragment newInstance(RegistedTypeItemBean registedTypeItem,
                                              RegisterInfoBean registerInfoBean) {

        Bundle args = new Bundle();
        args.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", registedTypeItem);
        args.putParcelable("PARM_REGISTERINFO_BEAN", registerInfoBean);

        CarInfoFragment fragment = new CarInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDialog is only created in initData(), so it may still be null if the fragment is
        // destroyed before that runs.
        if (this.loadingDialog != null)
            this.loadingDialog.destroy();
    }

    @Override
    public void initParam() {
        super.initParam();
        // Arguments are null when the fragment was not built through newInstance(), and then both
        // fields stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            registerInfo = arguments.getParcelable("PARM_REGISTERINFO_BEAN");
            registedTypeItem = arguments.getParcelable("PARM_REGISTEDTYPE_ITEM_BEAN");
        }
    }

    @Override
    protected void f() {
        super.f();
    }

    @Override
    public void initData() {


        super.initData();

        loadingDialog = new DialogManager(getActivity());


        int type = registedTypeItem.getType();

        bigType = type;

        // Prefill runs only when saved data was passed in; a row is marked selected only if Glide
        // reports its image ready, so a failed load leaves that row unmarked.
        if (ObjectUtils.isNotEmpty(registerInfo)) {

            showPhoto(6, registerInfo.getDrivingLicenseUrl());
            showPhoto(7, registerInfo.getCarPicUrl());
            showPhoto(8, registerInfo.getPlatePicUrl());

            binding.tvPpxh.setText(registerInfo.getPpxh());
        }

        switch (type) {
            default:
                break;
        }

        // Built from the application context, so the path does not depend on this fragment's
        // activity; every license scan reuses this one file.
        photoPath = TempPhotoFile.getSaveFile(AppApplication.getInstance().getApplicationContext()).getAbsolutePath();

        // Listeners are attached after photoPath is set, because the license row's handler passes
        // photoPath to the camera.
        binding.clPpxh.setOnClickListener(this);
        binding.clXsz.setOnClickListener(this);
        binding.clCs.setOnClickListener(this);
        binding.clCp.setOnClickListener(this);

    }


    /**
     * Maps photoType 6, 7 or 8 to the license, car or plate image view and loads a remote URL into
     * it; any other type returns without loading. Unlike showUploadedPhoto(), it posts no event
     * and only sets the row's selected state and check icon.
     */
    private void showPhoto(int photoType, String path) {

        ImageView imageView = null;

        switch (photoType) {
            case 6:
                imageView = binding.ivXsz;
                break;
            case 7:
                imageView = binding.ivCs;
                break;
            case 8:
                imageView = binding.ivCp;
                break;
        }

        if (ObjectUtils.isEmpty(imageView)) {
            return;
        }

        ImageLoader.loadUrlWithListener(AppApplication.getInstance().getApplicationContext(), path,
                5, imageView, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false leaves Glide's own failure and ready handling in place;
                        // these callbacks only add the selection marks.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                        switch (photoType) {
                            case 6:
                                binding.clXsz.setSelected(true);
                                binding.ivXszCheck.setVisibility(View.VISIBLE);

                                break;

                            case 7:
                                binding.clCs.setSelected(true);
                                binding.ivCsCheck.setVisibility(View.VISIBLE);
                                break;

                            case 8:
                                binding.clCp.setSelected(true);
                                binding.ivCpCheck.setVisibility(View.VISIBLE);
                                break;
                        }


                        return false;
                    }
                });
    }


    /**
     * Dispatches on request code: 120 is the OCR camera from scanDrivingLicense(), 1135 and 1136
     * are the car and plate pickers, and 1130 is RegisterCarActivity. A result other than
     * RESULT_OK, such as a cancel, is ignored for all four.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {

            // The camera wrote its image to photoPath, so nothing is read from the returned intent
            // here.
            recognizeDrivingLicense(photoPath);

        }

        if (requestCode == 1135 && resultCode == Activity.RESULT_OK) {

            List<String> images = com.zhihu.matisse.Matisse.a(data);

            // Only the first returned path is uploaded; an empty list uploads nothing and shows no
            // message.
            if (ObjectUtils.isNotEmpty(images)) {
                // Type 7 tags the upload, so the observer in initViewObservable() shows it in the
                // car image view and posts it as the car picture URL.
                viewModel.uploadPhoto(7, images.get(0));
            }

        }

        if (requestCode == 1136 && resultCode == Activity.RESULT_OK) {

            List<String> images = com.zhihu.matisse.Matisse.a(data);

            if (ObjectUtils.isNotEmpty(images)) {
                viewModel.uploadPhoto(8, images.get(0));
            }

        }

        if (requestCode == 1130 && resultCode == Activity.RESULT_OK) {

            // The result is read from a Bundle stored under Bundle's class name, the same key this
            // fragment uses when launching RegisterCarActivity.
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());

            if (ObjectUtils.isNotEmpty(bundle)) {

                AllCarItemBean allCarItemBean = (AllCarItemBean)
                        bundle.getSerializable(AllCarItemBean.class.getName());

                CarModelListItemBean carModelListItemBean = (CarModelListItemBean)
                        bundle.getSerializable(CarModelListItemBean.class.getName());

                CarColorBean carColorBean = (CarColorBean)
                        bundle.getSerializable(CarColorBean.class.getName());

                // Joins brand, model and color with a middle dot: brand A, model B and color C
                // give "A·B·C". The three parts are also posted as separate fields.
                StringBuilder ppxh = new StringBuilder();
                ppxh.append(allCarItemBean.getBrand())
                        .append("·")
                        .append(carModelListItemBean.getModel())
                        .append("·")
                        .append(carColorBean.getColorText());

                org.greenrobot.eventbus.EventBus.getDefault().post(new RegisterInfoEventBuilder()
                        .setPpxh(ppxh.toString())
                        .setCarBrand(allCarItemBean.getBrand())
                        .setModelBrand(carModelListItemBean.getModel())
                        .setCarColor(carColorBean.getColorText())
                );

                binding.tvPpxh.setText(ppxh);
            }

        }

    }

    /**
     * Each photo row starts its own permission request and capture flow; the ppxh row opens
     * RegisterCarActivity with bigType and waits for request code 1130.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cl_xsz:
                scanDrivingLicense();
                break;
            case R.id.cl_cs:
                pickCarPhoto();
                break;
            case R.id.cl_cp:
                pickPlatePhoto();
                break;
            case R.id.cl_ppxh:

                Intent intent = new Intent(getContext(), RegisterCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("PARM_BIGTYPE_ID", bigType);
                intent.putExtra(Bundle.class.getName(), bundle);

                startActivityForResult(intent, 1130);
                break;
        }
    }

    /**
     * Requests storage and camera permissions, then opens the Matisse picker allowing JPEG and
     * PNG, with a capture strategy using this app's fileProvider authority. The 1136 passed last
     * matches the onActivityResult branch that uploads as type 8. Apart from that number, it
     * matches pickCarPhoto().
     */
    private void pickPlatePhoto() {

        com.yanzhenjie.permission.AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        com.zhihu.matisse.Matisse.a(CarInfoFragment.this)
                                .a(EnumSet.of(com.zhihu.matisse.MimeType.JPEG, com.zhihu.matisse.MimeType.PNG))
                                .a(R.style.Matisse_Dracula)
                                .b(false)
                                .b(1)
                                .d(true)
                                .c(10).a(true)
                                .a(new GlideImageEngine())
                                .c(true)
                                .a(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, AppApplication.getInstance().getPackageName() + ".fileProvider"))
                                .d(1136);

                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The dialog appears only when a permission was permanently denied; an
                        // ordinary denial does nothing, so tapping the row again asks again.
                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(), permissions)) {
                            loadingDialog.showPermissionDeniedDialog(permissions);
                        }
                    }
                }).start();

    }

    /**
     * Same flow as pickPlatePhoto(), but 1135 ties the picked image to the car photo, which is
     * uploaded as type 7.
     */
    private void pickCarPhoto() {

        com.yanzhenjie.permission.AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        com.zhihu.matisse.Matisse.a(CarInfoFragment.this)
                                .a(EnumSet.of(com.zhihu.matisse.MimeType.JPEG, com.zhihu.matisse.MimeType.PNG))
                                .a(R.style.Matisse_Dracula)
                                .b(false)
                                .b(1)
                                .d(true)
                                .c(10).a(true)
                                .a(new GlideImageEngine())
                                .c(true)
                                .a(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, AppApplication.getInstance().getPackageName() + ".fileProvider"))
                                .d(1135);


                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(), permissions)) {
                            loadingDialog.showPermissionDeniedDialog(permissions);
                        }

                    }
                }).start();
    }

    /**
     * Needs only the camera permission. The OCR camera writes to photoPath with the general
     * content type, and its result returns under request code 120.
     */
    private void scanDrivingLicense() {

        com.yanzhenjie.permission.AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        intent.putExtra("outputFilePath", photoPath);
                        intent.putExtra("contentType", "general");
                        startActivityForResult(intent, 120);


                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(AppApplication.getInstance().getApplicationContext(), permissions)) {
                            loadingDialog.showPermissionDeniedDialog(permissions);
                        }
                    }
                }).start();


    }

    /**
     * Accepts a scan only if every check passes: a non-empty result, exactly 10 recognized
     * entries, no entry with empty words, and parsable owner, register-date and plate-number
     * fields. Any failure shows the same retry toast and stops, so nothing is uploaded. On success
     * the three values are posted and the photo is uploaded as type 6.
     */
    private void recognizeDrivingLicense(String photoPath) {
        DrivingLicenseRecognizer.recognize(AppApplication.getInstance().getApplicationContext(),
                photoPath, new DrivingLicenseRecognizer.RecognizeCallback() {
                    @Override
                    public void onResult(String result) {
                        LogUtils.e("行驶证：" + result);

                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.show("图片信息有误，请重新上传");
                            return;
                        }

                        OcrResultParser ocrResultParser = new OcrResultParser();

                        try {
                            GeneralResult generalResult = ocrResultParser.parse(result);

                            // Any other entry count, for example 9 or 11, is refused before the
                            // JSON is read.
                            if (generalResult.getWordsResultNumber() != 10) {
                                ToastUtils.show("图片信息有误，请重新上传");
                                return;
                            }

                            String jsonRes = generalResult.getJsonRes();

                            // A plain substring test on the raw JSON: an empty words value in any
                            // entry rejects the whole scan, whichever field it belongs to.
                            if (jsonRes.contains("\"words\":\"\"")) {
                                ToastUtils.show("图片信息有误，请重新上传");
                                return;
                            }

                            try {

                                // Each wanted field is itself an object holding a words string; a
                                // missing field makes the later getString throw, and the catch
                                // below turns that into the toast.
                                com.alibaba.fastjson.JSONObject wordsResult = com.alibaba.fastjson.JSONObject.parseObject(jsonRes);

                                com.alibaba.fastjson.JSONObject owner = com.alibaba.fastjson.JSONObject.parseObject(wordsResult.getString("所有人"));

                                String ownerName = owner.getString("words");

                                com.alibaba.fastjson.JSONObject registerDateJson = com.alibaba.fastjson.JSONObject.parseObject(wordsResult.getString("注册日期"));

                                String registerDate = registerDateJson.getString("words");

                                com.alibaba.fastjson.JSONObject plateNo = com.alibaba.fastjson.JSONObject.parseObject(wordsResult.getString("号牌号码"));

                                String platNo = plateNo.getString("words");

                                //车主，车牌号，注册日期
                                org.greenrobot.eventbus.EventBus.getDefault()
                                        .post(new RegisterInfoEventBuilder()
                                                .setPlateNo(platNo)
                                                .setOwnerName(ownerName)
                                                .setDrivingDate(TimeUtils.getStringToLong(registerDate))
                                        );

                                // The upload runs only after the OCR values are posted, so a scan
                                // that fails any check never reaches uploadPhoto().
                                viewModel.uploadPhoto(6, photoPath);


                            } catch (Exception e) {
                                ToastUtils.show("图片信息有误，请重新上传");
                                e.printStackTrace();
                            }


                        } catch (OCRError ocrError) {
                            // parse() throws OCRError for a result it cannot read, and that path
                            // shows the same toast as the checks above.
                            ToastUtils.show("图片信息有误，请重新上传");
                            ocrError.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Shows the uploaded image from its local file. Once Glide reports it ready, it marks the row
     * and posts uploadedPath as the license, car or plate URL for type 6, 7 or 8. If the load
     * fails, no event is posted. Any other type returns without loading.
     */
    private void showUploadedPhoto(final int photoType, String uri, final String uploadedPath) {

        // uri is a local path, read as a File so Glide loads it from disk.
        File file = FileUtils.getFileByPath(uri);
        ImageView imageView = null;

        switch (photoType) {
            case 6:
                imageView = binding.ivXsz;
                break;
            case 7:
                imageView = binding.ivCs;
                break;
            case 8:
                imageView = binding.ivCp;
                break;
        }

        if (ObjectUtils.isEmpty(imageView)) {
            return;
        }

        ImageLoader.loadFileWithListener(AppApplication.getInstance().getApplicationContext(),
                file, 5, imageView, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                     com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                        switch (photoType) {
                            case 6:
                                binding.clXsz.setSelected(true);
                                binding.ivXszCheck.setVisibility(View.VISIBLE);

                                org.greenrobot.eventbus.EventBus.getDefault().post(new RegisterInfoEventBuilder().setDrivingLicenseUrl(uploadedPath));

                                break;

                            case 7:
                                binding.clCs.setSelected(true);
                                binding.ivCsCheck.setVisibility(View.VISIBLE);

                                org.greenrobot.eventbus.EventBus.getDefault().post(new RegisterInfoEventBuilder().setCarPicUrl(uploadedPath));

                                break;

                            case 8:
                                binding.clCp.setSelected(true);
                                binding.ivCpCheck.setVisibility(View.VISIBLE);

                                org.greenrobot.eventbus.EventBus.getDefault().post(new RegisterInfoEventBuilder().setPlatePicUrl(uploadedPath));

                                break;
                        }

                        return false;
                    }
                });

    }

    /**
     * Every upload, of any type, reports through the single uploadPhotoResult stream. The result's
     * extra int and extra string are used as the photo type and the local path, so one observer
     * can route each upload to its row.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();


        viewModel.uploadPhotoResult.a(this, new androidx.lifecycle.Observer<ApiResult<UploadPhotoBean>>() {
            @Override
            public void onChanged(ApiResult<UploadPhotoBean> result) {

                UploadPhotoBean uploadPhotoBean = result.getData();

                // A missing body or an empty path counts as failure; the row stays unmarked and
                // only the retry toast is shown.
                if (ObjectUtils.isNotEmpty(uploadPhotoBean) &&
                        ObjectUtils.isNotEmpty(uploadPhotoBean.getPath())) {
                    showUploadedPhoto(result.getExtraInt(), result.getExtraStr(), uploadPhotoBean.getPath());
                } else {
                    ToastUtils.show("上传失败，请重试！");
                }

            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_register_frag_carinfo;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


}

/*
 * Lets the user write feedback text, attach photos and submit both. Photos picked or previewed
 * come back through onActivityResult and refill photoPaths, which the grid adapter reads as the
 * same list. On submit, each photo becomes an upload Observable from the view model, and concat
 * runs them one after another. Paths from successful uploads are collected in uploadedPaths. When
 * every upload has finished, the text and the comma-joined paths go to submitFeedback2, and the
 * observer on submitLiveData shows a toast and closes the screen.
 */
package com.dravibex.driver.module.my.advice;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.data.entity.UploadPhotoBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.AdviceFeedBackBindingBase;
import com.dravibex.driver.module.my.advice.adapter.PhotoGridAdapter;
import com.dravibex.driver.module.my.advice.adapter.RecyclerItemClickListener;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.runtime.Permission;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.StringUtils;
import com.zhengdiankeji.permission.PermissionRationale;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class AdviceFeedBackActivity extends BaseActivity<AdviceFeedBackBindingBase, AdviceFeedBackActivityVM> {

    /**
     * Built over photoPaths in initRecyclerView, so it shows whatever that list holds once
     * notifyDataSetChanged is called.
     */
    private PhotoGridAdapter adapter;
    /**
     * Local paths of the selected photos. This one instance is handed to the adapter and the
     * picker, so it is changed in place and never replaced.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Server paths returned by uploads that answered with code 200, kept in upload order. It is
     * cleared at the start of each submit, so a second tap does not reuse earlier results.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();
    /**
     * Created in initData. Used to show the permission-denied dialog and released in onDestroy.
     */
    private DialogManager dialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_advice_act_advicefeedback;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is only created in initData(), so it can still be null if the activity is destroyed
        // before then.
        if (dialog != null) {
            dialog.destroy();
        }
    }

    @Override
    protected void l() {
        super.l();

        binding.titleLayout.titleBar.setTitle(R.string.yjfk);
        binding.titleLayout.titleBar.setRightIcon(getResources().getDrawable(R.drawable.msg));
        //设置 线UI界面按钮点击事件
        binding.titleLayout.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //返回按钮点击事件
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                //右侧图标按钮点击事件
                Bundle b = new Bundle();
                b.putInt("PARM_FORM_TYPE", 2);//用来区分是投诉记录还是反馈记录
                AdviceFeedBackActivity.this.a(ComplaintsHistoryActivity.class, b);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        dialog = new DialogManager(this);
        //初始化图片容器
        initRecyclerView();
        //初始化点击事件
        n();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择或预览图片后返回
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Cleared even when no list came back, so a RESULT_OK result without the extra leaves
            // no photos selected.
            photoPaths.clear();
            if (photos != null) {
                photoPaths.addAll(photos);
            }
            // A full refresh is needed because the adapter holds this same list and was not told
            // which items changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 图片容器
     */
    private void initRecyclerView() {
        adapter = new PhotoGridAdapter(this, photoPaths);

        // The photos are laid out in three columns that grow downward.
        binding.photoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecyclerView.setAdapter(adapter);
        // Each tap passes its adapter position to pickPhoto, which chooses between the picker and
        // the preview.
        binding.photoRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                pickPhoto(position);
            }
        }));

    }

    /**
     * 获取图片
     */
    private void pickPhoto(final int position) {
        // The camera and storage groups are both requested before either the picker or the preview
        // opens. If any is refused, the denied branch runs instead.
        com.yanzhenjie.permission.AndPermission.with(this).runtime().permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //点击的是拍照
                        if (adapter.getItemViewType(position) == 1) {
                            PhotoPicker.a().a(3).a(true)
                                    .b(false).a(photoPaths).a(AdviceFeedBackActivity.this);
                        } else {
                            PhotoPreview.a().a(photoPaths).a(position).a(AdviceFeedBackActivity.this);
                        }
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //失败
                        dialog.showPermissionDeniedDialog(permissions);
                    }
                }).start();
    }

    @Override
    protected void n() {
        super.n();

        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Photos alone never enable the button: it is enabled only while the text is
                // non-empty.
                binding.submitButton.setEnabled(editable.length() > 0);
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog shown here is dismissed in onError or onComplete, whichever
                // ends the sequence.
                viewModel.showDialog();

                uploadedPaths.clear();

                List<Observable<ApiResult<UploadPhotoBean>>> imageUploads = new ArrayList<>();

                // Builds one upload Observable per selected path, in the order the photos were
                // selected.
                for (String path : photoPaths) {
                    File file = new File(path);
                    Observable<ApiResult<UploadPhotoBean>> uoload = viewModel.uploadPhoto2(file);
                    imageUploads.add(uoload);
                }

                // concat subscribes to each upload only after the previous one completes, so
                // results arrive in photo order. With no photos the list is empty, concat
                // completes at once, and onComplete submits the text with no paths.
                Observable.concat(imageUploads)
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                // The cast is needed because the observer is declared for Object
                                // while concat emits upload results.
                                handleUploadResult((ApiResult<UploadPhotoBean>) o);
                            }

                            /**
                             * 处理上传结果
                             */
                            public void handleUploadResult(ApiResult<UploadPhotoBean> data) {
                                // Only code 200 records a path. Any other code shows a toast, and
                                // the remaining uploads still run.
                                if (data.getCode() == 200) {
                                    uploadedPaths.add(data.getData().getPath());
                                } else {
                                    ToastUtils.show("上传失败!");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error ends the concat sequence: later uploads are not
                                // subscribed, onComplete is not called and no feedback is
                                // submitted.
                                LogUtils.e(e.getMessage());

                                viewModel.dismissDialog();
                                ToastUtils.show("上传失败!");
                            }

                            @Override
                            public void onComplete() {
                                // Reached only when every upload emitted a result without error,
                                // so uploadedPaths now holds all the successful paths.
                                viewModel.dismissDialog();

                                LogUtils.e(uploadedPaths);

                                //全部上传完毕再调用提交反馈的接口，把结果传过去
                                String content = binding.contentEditText.getText().toString();
                                // The text is read here, after the uploads, so edits made during
                                // the upload are included. For example, the paths a.jpg and b.jpg
                                // are sent as "a.jpg,b.jpg".
                                viewModel.submitFeedback2(content,StringUtils.join(",",uploadedPaths));
                            }
                        });
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //提交结果通知注册
        viewModel.submitLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                // The observer receives the raw HttpLiveData, so it is cast before being handled.
                handleSuccess((CYBaseLiveData) data);
            }

            protected void handleSuccess(CYBaseLiveData<Object> data) {
                // Shows the success message and then closes the screen. No other outcome is
                // handled here.
                ToastUtils.show(R.string.tjcg_gxndfk);
                finish();
            }
        });

    }


}

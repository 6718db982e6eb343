/*
 * Shows one complaint or feedback record, read-only. initParam reads the record type and id from
 * the launch Bundle, initData requests the matching record, and the observer on complainLiveData
 * or feedbackLiveData fills in the content, status, update time and optional reply. Long content
 * is clipped to three lines, with a toggle row that switches to full text and is shown only when
 * the text is ellipsized. Feedback records may carry pictures, shown in a three-column grid;
 * tapping one asks for storage and camera permissions and then opens a preview.
 */
package com.dravibex.driver.module.my.advice;

import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.data.entity.ComplainLogInfoBean;
import com.dravibex.driver.data.entity.FeedbackLogInfoBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.ExpandableOrderBinding;
import com.dravibex.driver.module.my.advice.adapter.PhotoGridAdapter;
import com.dravibex.driver.module.my.advice.adapter.RecyclerItemClickListener;
import com.yanzhenjie.permission.runtime.Permission;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zhengdiankeji.permission.PermissionRationale;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.iwf.photopicker.PhotoPreview;

import org.joda.time.DateTime;

public class ComplaintsDetailsActivity extends BaseActivity<ExpandableOrderBinding, ComplaintsDetailsActivityVM> {

    /**
     * 是否展开
     */
    private boolean expanded;
    /**
     * Created in initData and used only when picture permissions are refused.
     */
    private DialogManager permissionDialog;//权限请求弹窗
    /**
     * Record id from the launch Bundle, passed unchanged to whichever detail request initData
     * makes.
     */
    private String complaintId;
    private PhotoGridAdapter picAdapter;
    /**
     * Filled from the feedback record's picture list. The grid adapter and the preview share this
     * list, so a position in the grid indexes it directly.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Chooses the request in initData: 1 loads a complaint record, 2 loads a feedback record.
     */
    private int feedbackType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_complaint_act_complaintdetails;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void l() {
        super.l();

        binding.titleLayout.titleBar.setTitle(R.string.details);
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
            }
        });

    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // getInt gives 0 when the key is absent. That matches neither branch in initData(), so no record
        // is loaded.
        feedbackType = bundle.getInt("PARM_FORM_TYPE");
        // getString gives null when the key is absent, and the id is passed on as it is.
        complaintId = bundle.getString("PARM_COMPLAINTS_DETAILS_ID");
    }

    @Override
    public void initData() {
        super.initData();
        permissionDialog = new DialogManager(this);
        // Registers the click listener that expands and collapses the content text.
        n();
        // Only the request for the selected type is made. Both LiveData are observed in initViewObservable(), but
        // only one of them receives data.
        switch (feedbackType){
            case 1:
                viewModel.getComplainLogInfo2(complaintId);
                break;
            case 2:
                viewModel.getFeedbackLogInfo2(complaintId);
                break;
        }

    }

    @Override
    protected void n() {
        super.n();

        binding.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanded, the text goes back to three lines with an ellipsis at the end.
                // Otherwise the ellipsis is removed and multi-line display is allowed, so the full
                // text shows.
                if (expanded) {
                    binding.contentTextView.setEllipsize(TextUtils.TruncateAt.END);
                    binding.contentTextView.setLines(3);

                    binding.expandArrow.setBackgroundResource(R.drawable.drop_up);
                } else {
                    binding.contentTextView.setEllipsize(null);
                    binding.contentTextView.setSingleLine(false);

                    binding.expandArrow.setBackgroundResource(R.drawable.drop_down);
                }
                // Flipped after the view is updated, so the flag always describes the state just
                // applied.
                expanded = !expanded;
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.complainLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData) data);
            }

            protected void handleSuccess(CYBaseLiveData<ComplainLogInfoBean> data) {
                // Complaint records have no picture list, so this handler never sets up the
                // picture grid.
                ComplainLogInfoBean bean = data.getData();

                binding.contentTextView.setText(bean.getContent());

                // Called right after setText. If the view has no layout yet, the method returns
                // early, and onWindowFocusChanged later hides the toggle for short text.
                updateEllipsisToggle();

                // Only statuses 0 and 1 are mapped. Any other value leaves the status text and its
                // selected state unchanged.
                switch (bean.getStatus()) {
                    case 0:
                        binding.statusTextView.setText("处理中...");
                        binding.statusTextView.setSelected(true);
                        break;
                    case 1:
                        binding.statusTextView.setText("已处理");
                        binding.statusTextView.setSelected(false);
                        break;
                }

                // Times are epoch milliseconds, formatted with Joda in the device's default time
                // zone.
                binding.updateTimeTextView.setText(new DateTime().withMillis(bean.getUpdatedTime()).toString("yyyy-MM-dd HH:mm:ss"));
                // The reply block is made visible only when there is reply content. Otherwise it
                // keeps the visibility set in the layout.
                if (ObjectUtils.isNotEmpty(bean.getReplyContent())) {
                    binding.replyTimeTextView.setText(new DateTime().withMillis(bean.getReplyTime()).toString("yyyy-MM-dd HH:mm:ss"));
                    binding.replyContentTextView.setText(bean.getReplyContent());
                    binding.replyLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.feedbackLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData) data);
            }

            protected void handleSuccess(CYBaseLiveData<FeedbackLogInfoBean> data) {
                FeedbackLogInfoBean bean = data.getData();

                // Same content, status, time and reply handling as the complaint observer,
                // followed by the pictures.
                binding.contentTextView.setText(bean.getContent());

                updateEllipsisToggle();

                switch (bean.getStatus()) {
                    case 0:
                        binding.statusTextView.setText("处理中...");
                        binding.statusTextView.setSelected(true);
                        break;
                    case 1:
                        binding.statusTextView.setText("已处理");
                        binding.statusTextView.setSelected(false);
                        break;
                }

                binding.updateTimeTextView.setText(new DateTime().withMillis(bean.getUpdatedTime()).toString("yyyy-MM-dd HH:mm:ss"));
                if (ObjectUtils.isNotEmpty(bean.getReplyContent())) {
                    binding.replyTimeTextView.setText(new DateTime().withMillis(bean.getReplyTime()).toString("yyyy-MM-dd HH:mm:ss"));
                    binding.replyContentTextView.setText(bean.getReplyContent());
                    binding.replyLayout.setVisibility(View.VISIBLE);
                }

                // The grid is set up only when the record has at least one picture. Otherwise the
                // picture view keeps its layout visibility.
                if (bean.getPicList().size() > 0) {
                    binding.picRecyclerView.setVisibility(View.VISIBLE);
                    // Appended into the shared list that the adapter and preview both read.
                    picPaths.addAll(bean.getPicList());
                    picAdapter = new PhotoGridAdapter(ComplaintsDetailsActivity.this, picPaths, true, false);
                    binding.picRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    binding.picRecyclerView.setAdapter(picAdapter);
                    // Each tap opens the preview at the tapped position, after the permission
                    // check in pickPhoto.
                    binding.picRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(ComplaintsDetailsActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            pickPhoto(position);
                        }
                    }));
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {  //只有获取到焦点时，才能获取到行数
            // Line count is read here because it is only reliable once the window has focus.
            // Content under three lines hides the toggle, since it can never be clipped.
            if (binding.contentTextView.getLineCount() < 3) {
                binding.expandLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检查是否需要伸缩
     */
    private void updateEllipsisToggle() {
        Layout layout = binding.contentTextView.getLayout();
        // Not measured yet, so there is no layout: the toggle is left as it is.
        if (layout == null) {
            return;
        }
        // Index of the last visible line. For example, content clipped to three lines gives index
        // 2, and an ellipsis count above 0 there means text was cut off, so the toggle is shown.
        int line = binding.contentTextView.getLineCount() - 1;
        int count = layout.getEllipsisCount(line);
        if (count > 0) {
            binding.expandLayout.setVisibility(View.VISIBLE);
        } else {
            binding.expandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取图片
     */
    private void pickPhoto(final int position) {
        // Storage and camera are both requested before the preview opens. A refusal goes to the
        // denied branch, which lists the refused permissions in a dialog.
        com.yanzhenjie.permission.AndPermission.with(this).runtime().permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        PhotoPreview.a().a(picPaths).a(position).a(false).a(ComplaintsDetailsActivity.this);

                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //失败
                        permissionDialog.showPermissionDeniedDialog(permissions);
                    }
                }).start();
    }
}

/*
 * Chat screen with one passenger. initParam reads the account, app key and portrait from the
 * extras, and initData registers with ImClient and asks the view model to open the conversation.
 * The view model's message list is copied into a local list behind an inline adapter. The send
 * button passes trimmed, non-empty text to the view model. An incoming MessageEvent only asks the
 * view model to refresh.
 */
package com.dravibex.driver.module.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.ChatBinding;
import com.dravibex.driver.image.ImageLoader;
import com.zdkj.titlebar.TitleBarListener;
import com.zhengdiankeji.cydjsj.im.client.ImClient;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 与乘客聊天。调用方先用司机手机号登录 IM，再传入乘客的 IM 账号(PARAM_TARGET_APP_ID)、
 * appKey(PARAM_TARGET_APP_KEY) 和头像(PARAM_USERPORTRAIT)。
 * 本页面在最上层时，行程页面不播报新消息也不更新未读红点。
 */
public class ChatActivity extends BaseActivity<ChatBinding, ChatActivityVM> {
    private String targetAppId;
    private String targetAppKey;
    private String userPortrait;
    private EditText inputEdit;
    /**
     * Replaced wholesale each time the view model publishes a list; the adapter reads it directly.
     */
    private final List<Message> messages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Builds a new row on every call. Received messages sit at the start with the passenger's
        // portrait in front; sent ones sit at the end with no portrait.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            boolean received = message.getDirect() == MessageDirect.receive;
            // 8dp in pixels for padding, and the portrait is five of these: at density 3 that is
            // 24px of padding and a 120px square.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity((received ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            if (received) {
                ImageView portrait = new ImageView(parent.getContext());
                row.addView(portrait, new LinearLayout.LayoutParams(pad * 5, pad * 5));
                ImageLoader.loadUrl(parent.getContext(), userPortrait, R.drawable.portrait, portrait);
            }
            TextView text = new TextView(parent.getContext());
            text.setText(message.getContent().getText());
            text.setPadding(pad, pad, pad, pad);
            text.setBackgroundResource(received ? R.color.color_white : R.color.color_8CB1FF);
            text.setTextColor(getResources().getColor(R.color.color_333333));
            row.addView(text);
            return row;
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_im_act_chat;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam(Bundle extras) {
        super.initParam(extras);
        // An extra that is missing leaves its field null, and that null goes on to
        // openConversation or the portrait loader.
        targetAppId = extras.getString("PARAM_TARGET_APP_ID");
        targetAppKey = extras.getString("PARAM_TARGET_APP_KEY");
        userPortrait = extras.getString("PARAM_USERPORTRAIT");
    }

    @Override
    protected void l() {
        super.l();
        // Sets the title and makes the left title-bar action close the screen; title and right
        // clicks do nothing.
        binding.appTitlebar.titleBar.setTitle(R.string.chat_title);
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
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
    public void initData() {
        super.initData();
        // Calls n() here explicitly so the input field, list adapter and send button are wired
        // before the conversation opens.
        n();
        /*注册聊天消息接收*/
        ImClient.getInstance().register(this);
        viewModel.openConversation(targetAppId, targetAppKey);
    }

    @Override
    protected void n() {
        super.n();
        // The input field lives inside the emoticon keyboard view, so it is looked up by id rather
        // than taken from the binding.
        inputEdit = (EditText) binding.emoticonsKeyBoard.findViewById(R.id.et_chat);
        binding.messageList.setAdapter(adapter);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEdit.getText().toString().trim();
                // Whitespace-only input trims to empty and is not sent; the field is cleared only
                // after a send.
                if (!TextUtils.isEmpty(text)) {
                    viewModel.sendText(text);
                    inputEdit.setText("");
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.messagesEvent.a(this, new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> list) {
                messages.clear();
                messages.addAll(list);
                adapter.notifyDataSetChanged();
                binding.messageList.setSelection(messages.size() - 1);
            }
        });
    }

    /**
     * 收到消息
     */
    public void onEventMainThread(MessageEvent event) {
        // The list is not changed here; it changes only in the messagesEvent observer.
        viewModel.refresh();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        ImClient.getInstance().unregister(this);
        super.onDestroy();
    }
}

/*
 * Abstract binding for a chat screen. It exposes a drop-down message list, a send button, an
 * emoticon keyboard and an included title bar as final fields, and keeps a view-model reference
 * for a subclass to set. The constructor receives every view already resolved and only stores
 * them.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.im.ChatActivityVM;
import com.zhengdiankeji.cydjsj.im.widget.keyboard.XhsEmoticonsKeyBoard;
import com.zhengdiankeji.cydjsj.im.widget.listview.DropDownListView;

public abstract class ChatBinding extends ViewDataBinding {

  public final DropDownListView messageList;

  public final Button sendButton;

  public final TitlebarBinding appTitlebar;

  public final XhsEmoticonsKeyBoard emoticonsKeyBoard;

  protected ChatActivityVM viewModel;

  protected ChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DropDownListView messageList, Button sendButton, TitlebarBinding appTitlebar,
      XhsEmoticonsKeyBoard emoticonsKeyBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
    this.sendButton = sendButton;
    this.appTitlebar = appTitlebar;
    // Uses the field assigned just above, so it must stay after that line. It registers the title
    // bar binding as a child, so a rebind the title bar requests is routed through this binding.
    setContainedBinding(this.appTitlebar);
    this.emoticonsKeyBoard = emoticonsKeyBoard;
  }
}

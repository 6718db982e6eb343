/*
 * Abstract binding for a complaint form: a text input with a count label and a tip, a list of
 * complaint items, a commit button, three constraint guidelines and an included title bar. The
 * constructor stores each view it is given in a final field and ties the title bar binding to this
 * one. ComplaintActivityBindingImpl resolves the views and sets the view model.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.complaint.ComplaintActivityVM;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class ComplaintActivityBinding extends ViewDataBinding {

  public final EditText etContent;

  public final Guideline glCenter;

  public final Guideline glLeft;

  public final Guideline glRight;

  public final BLRelativeLayout rlContent;

  public final RecyclerView rlvComplaint;

  public final TitlebarBinding appTitlebar;

  public final BLTextView tvCommit;

  public final TextView tvNumber;

  public final TextView tvTip;

  /**
   * Null until ComplaintActivityBindingImpl.setViewModel stores one; that class's binding pass
   * never reads it.
   */
  protected ComplaintActivityVM viewModel;

  protected ComplaintActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Guideline glCenter, Guideline glLeft, Guideline glRight,
      BLRelativeLayout rlContent, RecyclerView rlvComplaint, TitlebarBinding appTitlebar,
      BLTextView tvCommit, TextView tvNumber, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.rlContent = rlContent;
    this.rlvComplaint = rlvComplaint;
    this.appTitlebar = appTitlebar;
    // Must follow the assignment above, since it passes this.appTitlebar, which would still be
    // null before that line.
    setContainedBinding(this.appTitlebar);
    this.tvCommit = tvCommit;
    this.tvNumber = tvNumber;
    this.tvTip = tvTip;
  }
}

/*
 * Abstract binding for an expandable detail layout with a status label, a date, expandable content
 * with an arrow, a picture list, a reply panel with its own date and text, and an included title
 * bar. The constructor stores each view once under its layout-derived name and again under a
 * second name, so both sets of final fields point to the same views.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.zdkj.shadow.ShadowLayout;

public abstract class ExpandableOrderBinding extends ViewDataBinding {

  public final ImageView ivExpand;

  public final LinearLayout llExpand;

  public final RecyclerView recyclerView;

  public final ShadowLayout shadowLayout;

  public final TitlebarBinding appTitlebar;

  public final TextView tvContent2;

  public final TextView tvDate;

  public final TextView tvExpandContent;

  public final TextView tvReplayDate;

  public final BLTextView tvStatus;

  // The same views under the names ComplaintsDetailsActivity reads.
  public final TitlebarBinding titleLayout;
  public final LinearLayout expandLayout;
  public final TextView contentTextView;
  public final ImageView expandArrow;
  public final BLTextView statusTextView;
  public final TextView updateTimeTextView;
  public final TextView replyTimeTextView;
  public final TextView replyContentTextView;
  public final ShadowLayout replyLayout;
  public final RecyclerView picRecyclerView;

  protected ExpandableOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, LinearLayout llExpand, RecyclerView recyclerView,
      ShadowLayout shadowLayout, TitlebarBinding appTitlebar, TextView tvContent2, TextView tvDate,
      TextView tvExpandContent, TextView tvReplayDate, BLTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.appTitlebar = appTitlebar;
    // Passes the field just assigned, so it must stay after that assignment. It makes the title
    // bar binding a child of this one.
    setContainedBinding(this.appTitlebar);
    this.tvContent2 = tvContent2;
    this.tvDate = tvDate;
    this.tvExpandContent = tvExpandContent;
    this.tvReplayDate = tvReplayDate;
    this.tvStatus = tvStatus;
    // Each alias copies the reference of its counterpart, so replyContentTextView and tvContent2
    // are one view; setting text through either name changes the same TextView.
    this.titleLayout = appTitlebar;
    this.expandLayout = llExpand;
    this.contentTextView = tvExpandContent;
    this.expandArrow = ivExpand;
    this.statusTextView = tvStatus;
    this.updateTimeTextView = tvDate;
    this.replyTimeTextView = tvReplayDate;
    this.replyContentTextView = tvContent2;
    this.replyLayout = shadowLayout;
    this.picRecyclerView = recyclerView;
  }
}

/*
 * Concrete binding for the withdrawal record detail screen, whose binding pass writes text.
 * setDetailItem stores a record and sets dirty bit 0x2, and invalidateAll sets bit 0x8.
 * executeBindings snapshots the flags and, when either bit is set, reads the record, derives
 * amount, fee, time and title strings, and writes them to eight text views. The record view model
 * is stored without setting a bit, and the included title bar is bound at the end of every pass.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.WithdrawDetailItemBean;
import com.dravibex.driver.module.my.wallet.RecordDetailActivityVM;
import com.zdkj.utils.util.TimeUtils;

public class WithdrawDetailBinding extends RecordDetailBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // the title bar layout is included at slot 10, other views by id
  static {
    // There are twenty-one slots: 0 is the scroll view, 1 the content layout holding the include,
    // 10 the title bar binding, and 11 to 20 views by id; slots 2 to 9 have no id and are resolved
    // through the binding tags on views that carry expressions.
    sIncludes = new IncludedLayouts(21);
    sIncludes.setIncludes(1, new String[] {"app_titlebar"}, new int[] {10}, new int[] {R.layout.app_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_schedule, 11);
    sViewsWithIds.put(R.id.tv_symbol_rmb, 12);
    sViewsWithIds.put(R.id.tv_line, 13);
    sViewsWithIds.put(R.id.tv_cur_state, 14);
    sViewsWithIds.put(R.id.tv_cur_state_value, 15);
    sViewsWithIds.put(R.id.tv_reason_tip, 16);
    sViewsWithIds.put(R.id.tv_apply_time_tip, 17);
    sViewsWithIds.put(R.id.tv_review_time_tip, 18);
    sViewsWithIds.put(R.id.tv_apply_name_tip, 19);
    sViewsWithIds.put(R.id.tv_withdraw_account_name_tip, 20);
  }

  // views
  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final ConstraintLayout contentLayout;

  public WithdrawDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private WithdrawDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 for the title bar. The base constructor fixes the argument order, so
    // slot 11 comes first as the image and slot 10 second as the title bar.
    super(bindingComponent, root, 1
        , (ImageView) bindings[11]
        , (TitlebarBinding) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[19]
        , (TextView) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[16]
        , (TextView) bindings[6]
        , (TextView) bindings[18]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[20]
        );
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // These eight views hold slots 2 to 9; clearing their tags removes the markers mapBindings
    // used to place them.
    this.amountText.setTag(null);
    this.reviewExtraLayout.setTag(null);
    this.feeText.setTag(null);
    this.moneyText.setTag(null);
    this.applyTimeText.setTag(null);
    this.titleText.setTag(null);
    this.cardNoText.setTag(null);
    this.accountNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x8 outright, replacing any pending 0x2; because 0x8 lies inside the 0xa mask, the
      // next pass still rebuilds every text.
      mDirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 4 goes to setDetailItem and id 2 to setRecordViewModel, each through a cast; any other
      // id leaves the value unstored and returns false.
      if (4 == variableId) {
        setDetailItem((com.dravibex.driver.data.entity.WithdrawDetailItemBean) variable);
      }
      else if (2 == variableId) {
        setRecordViewModel((com.dravibex.driver.module.my.wallet.RecordDetailActivityVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Sets bit 0x2 under the lock before notifying property 4 and requesting a rebind, so a pass
   * that runs afterwards sees the bit and rebuilds the texts from this item.
   */
  @Override
  public void setDetailItem(@Nullable WithdrawDetailItemBean detailItem) {
    this.detailItem = detailItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /**
   * Only stores the reference; with no dirty bit set, this call alone does not schedule a pass.
   */
  public void setRecordViewModel(@Nullable RecordDetailActivityVM recordViewModel) {
    this.recordViewModel = recordViewModel;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot then clear, so a setDetailItem call during this pass sets 0x2 again and schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works from a single record reference.
    com.dravibex.driver.data.entity.WithdrawDetailItemBean detailItem = this.detailItem;
    long detailItemCreatedTime = 0;
    long detailItemUpdatedTime = 0;
    String detailItemCardNo = null;
    double detailItemAmount = 0;
    String detailItemGetAmountDoubleToMonsterString = null;
    String detailItemCardNoSpanned = null;
    String detailItemCardNoWithParen = null;
    String withdrawToBank = null;
    String withdrawToBankWithParen = null;
    String detailItemAmountDoubleToMonsterString = null;
    String createdTimeString = null;
    String updatedTimeString = null;
    String feeString = null;
    String titleString = null;
    double detailItemRealAmount = 0;
    String detailItemCardHolder = null;
    String detailItemBankName = null;

    // detail item changed or everything invalidated
    if ((dirtyFlags & 0xaL) != 0) {

        // When a record is present, its seven fields are read once and the block then derives the
        // strings. For example, an amount of 100.0 and a real amount of 98.5 pass 1.5 to
        // DistanceFormatter.a for the fee. The title is the fixed prefix, the bank name, an
        // opening parenthesis, and DistanceFormatter.c applied to the card number with a closing
        // parenthesis appended.
        if (detailItem != null) {
          // read detailItem.cardNo
          detailItemCardNo = detailItem.getCardNo();
          // read detailItem.amount
          detailItemAmount = detailItem.getAmount();
          // read detailItem.realAmount
          detailItemRealAmount = detailItem.getRealAmount();
          // read detailItem.cardHolder
          detailItemCardHolder = detailItem.getCardHolder();
          // read detailItem.createdTime
          detailItemCreatedTime = detailItem.getCreatedTime();
          // read detailItem.updatedTime
          detailItemUpdatedTime = detailItem.getUpdatedTime();
          // read detailItem.bankName
          detailItemBankName = detailItem.getBankName();
        }

        // read detailItem.cardNo + ")"
        detailItemCardNoWithParen = detailItemCardNo + ")";

        // read "余额提现到" + detailItem.bankName
        withdrawToBank = "余额提现到" + detailItemBankName;

        // read com.dravibex.driver.utils.DistanceFormatter.a(detailItem.amount)
        detailItemAmountDoubleToMonsterString = com.dravibex.driver.utils.DistanceFormatter.a(detailItemAmount);
        // read com.dravibex.driver.utils.DistanceFormatter.c(detailItem.amount)
        detailItemGetAmountDoubleToMonsterString = com.dravibex.driver.utils.DistanceFormatter.c(detailItemAmount);
        // read TimeUtils.millis2String(detailItem.createdTime)
        createdTimeString = TimeUtils.millis2String(detailItemCreatedTime);
        // read TimeUtils.millis2String(detailItem.updatedTime)
        updatedTimeString = TimeUtils.millis2String(detailItemUpdatedTime);
        // read com.dravibex.driver.utils.DistanceFormatter.c(detailItem.cardNo + ")")
        detailItemCardNoSpanned = com.dravibex.driver.utils.DistanceFormatter.c(detailItemCardNoWithParen);

        // read ("余额提现到" + detailItem.bankName) + "("
        withdrawToBankWithParen = withdrawToBank + "(";

        // read com.dravibex.driver.utils.DistanceFormatter.a((detailItem.amount - detailItem.realAmount))
        feeString = com.dravibex.driver.utils.DistanceFormatter.a(detailItemAmount - detailItemRealAmount);
        // read (("余额提现到" + detailItem.bankName) + "(") + com.dravibex.driver.utils.DistanceFormatter.c(detailItem.cardNo + ")")
        titleString = withdrawToBankWithParen + detailItemCardNoSpanned;
    }
    // The same mask guards the writes, so a pass with neither bit set leaves these texts
    // untouched. With a null record, the strings are built from null and zero, and times of 0
    // milliseconds are formatted by TimeUtils.
    if ((dirtyFlags & 0xaL) != 0) {
      // The amount view gets DistanceFormatter.c of the amount, while the money view gets
      // DistanceFormatter.a of the same amount.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, detailItemGetAmountDoubleToMonsterString);
      // The review extra view gets the formatted updated time, and the apply time view gets the
      // formatted created time.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewExtraLayout, updatedTimeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, detailItemAmountDoubleToMonsterString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyTimeText, createdTimeString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
      // The card number and holder name are shown as read, without the formatting applied inside
      // the title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, detailItemCardNo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameText, detailItemCardHolder);
    }
    // The title bar's pending bindings run after these writes on every pass, whatever bits were
    // set.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

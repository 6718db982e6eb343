/*
 * Binds and releases the title, remark and status text views of a RegisterTypeItem row holder: the
 * constructor finds each one by id in the row and assigns it, and unbind sets the fields back to
 * null.
 */
package com.dravibex.driver.common.flexibleadapter.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class RegisterTypeItem$LabelViewHolder_ViewBinding implements Unbinder {
  private RegisterTypeItem.LabelViewHolder target;

  public RegisterTypeItem$LabelViewHolder_ViewBinding(RegisterTypeItem.LabelViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the view is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterTypeItem.LabelViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRemark = null;
    target.tvStatus = null;
  }
}

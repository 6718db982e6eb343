/*
 * Binds and releases the three views of a MapPickAddressItem row holder: the constructor looks
 * each one up by id in the inflated row and stores it in the holder's fields, and unbind nulls
 * them again.
 */
package com.dravibex.driver.common.flexibleadapter.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public class MapPickAddressItem$LabelViewHolder_ViewBinding implements Unbinder {
  private MapPickAddressItem.LabelViewHolder target;

  public MapPickAddressItem$LabelViewHolder_ViewBinding(MapPickAddressItem.LabelViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, makes ButterKnife throw with the quoted field name
    // in the message.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", BLImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BLTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", BLTextView.class);
  }

  @Override
  public void unbind() {
    MapPickAddressItem.LabelViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocation = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}

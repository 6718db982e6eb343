/*
 * ButterKnife binder for the popup. The constructor finds the view with id recyclerview in source
 * and stores it in the target's field; findRequiredViewAsType throws if the view is missing or is
 * not a RecyclerView. unbind clears that field and drops the target.
 */
package com.dravibex.driver.common.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravibex.driver.R;

public class PathPlanningStrategySettingPopup_ViewBinding implements Unbinder {
  private PathPlanningStrategySettingPopup target;

  public PathPlanningStrategySettingPopup_ViewBinding(PathPlanningStrategySettingPopup target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PathPlanningStrategySettingPopup target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}

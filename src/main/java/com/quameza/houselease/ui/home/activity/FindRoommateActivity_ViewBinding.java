/*
 * Attaches a FindRoommateActivity to its layout. The constructor looks up ten required views into
 * the activity's fields and puts debounced click listeners on the rl_time, rl_sex and commit
 * views, each forwarding to the activity's onCliced. unbind undoes both steps. The binding keeps
 * the three clicked views in its own fields so unbind can still reach them after the activity's
 * fields are cleared. The target field also serves as the bound flag, so unbind works once and
 * throws on any later call.
 */
package com.quameza.houselease.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.houselease.R;

public class FindRoommateActivity_ViewBinding implements Unbinder {
  private FindRoommateActivity target;

  private View rlTimeView;
  private View rlSexView;
  private View commitView;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * content; bind after the layout is set, or the required lookups throw.
   */
  public FindRoommateActivity_ViewBinding(FindRoommateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindRoommateActivity_ViewBinding(final FindRoommateActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the error
    // names the field from the description string.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMySex = Utils.findRequiredViewAsType(source, R.id.my_sex, "field 'mMySex'", TextView.class);
    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'mEtPlace'", AppCompatEditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mEtPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'mEtPeople'", AppCompatEditText.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mEtOffice = Utils.findRequiredViewAsType(source, R.id.et_office, "field 'mEtOffice'", AppCompatEditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", AppCompatEditText.class);
    target.mEtMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'mEtMark'", AppCompatEditText.class);
    // One local is reused for each click target; all three listeners call the same onCliced with
    // the tapped view, so onCliced has to branch on that view's id.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onCliced'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliced(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onCliced'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliced(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onCliced'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliced(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field first means a second unbind fails at once with
    // the exception instead of touching already-cleared fields.
    FindRoommateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mMySex = null;
    target.mEtPlace = null;
    target.mTime = null;
    target.mEtPeople = null;
    target.mSex = null;
    target.mEtOffice = null;
    target.mEtPrice = null;
    target.mEtMark = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable; the binding's own view references make this possible after the activity's
    // fields are already null.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

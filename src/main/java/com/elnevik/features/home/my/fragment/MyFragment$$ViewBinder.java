/*
 * Wires a MyFragment to its layout and returns an Unbinder that can undo the wiring. bind fills
 * the fragment's three display fields, then finds each of eight clickable rows, stores it on the
 * unbinder and attaches a listener. Each listener forwards the click to the fragment's single
 * onClick, which branches on the view id. The stored views let MyFragmentUnbinder detach those
 * listeners later.
 */
package com.elnevik.features.home.my.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnevik.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because each clickable view found below is recorded on it for
    // later listener removal.
    MyFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView fails when the id is missing from source, and the quoted text
    // names the field in that error. castView then casts the found view to the field's declared
    // type.
    target.mIvAvatar = finder.castView(view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvFullName = finder.castView(view = finder.findRequiredView(source, R.id.tv_full_name, "field 'mTvFullName'"), R.id.tv_full_name, "field 'mTvFullName'");
    target.mTvTitle = finder.castView(view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // The chained assignment keeps the found view both on the unbinder and in view, so the next
    // line attaches the listener to that same view.
    unbinder.personInfoView = view = finder.findRequiredView(source, R.id.rl_person_info, "method 'onClick'");
    view.setOnClickListener(new PersonInfoClickListener(this, target));
    unbinder.dynamicListView = view = finder.findRequiredView(source, R.id.rl_dynamic_list, "method 'onClick'");
    view.setOnClickListener(new DynamicListClickListener(this, target));
    unbinder.fansView = view = finder.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    view.setOnClickListener(new FansClickListener(this, target));
    unbinder.followView = view = finder.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    view.setOnClickListener(new FollowClickListener(this, target));
    unbinder.favoriteView = view = finder.findRequiredView(source, R.id.rl_favorite, "method 'onClick'");
    view.setOnClickListener(new FavoriteClickListener(this, target));
    unbinder.visitMeView = view = finder.findRequiredView(source, R.id.rl_visit_me, "method 'onClick'");
    view.setOnClickListener(new VisitMeClickListener(this, target));
    unbinder.companyView = view = finder.findRequiredView(source, R.id.ll_my_company, "method 'onClick'");
    view.setOnClickListener(new CompanyClickListener(this, target));
    unbinder.settingView = view = finder.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view.setOnClickListener(new SettingClickListener(this, target));
    // The caller owns this unbinder and must call unbind once. A second call throws.
    return unbinder;
  }

  /** Creates a unbinder for this target. */
  protected MyFragmentUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass binder can supply its own unbinder type. bind relies on it returning
    // a MyFragmentUnbinder whose view fields it can set.
    return new MyFragmentUnbinder<>(target);
  }

  /**
   * ButterKnife's DebouncingOnClickListener uses one flag shared by all such listeners. A second
   * click on any bound view is ignored until the re-enable posted on the first click has run.
   */
  private static class PersonInfoClickListener extends DebouncingOnClickListener {
    PersonInfoClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // All eight listeners call the same onClick, so the view's id alone decides which screen
      // opens.
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the rl_dynamic_list row.
   */
  private static class DynamicListClickListener extends DebouncingOnClickListener {
    DynamicListClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the ll_fans row.
   */
  private static class FansClickListener extends DebouncingOnClickListener {
    FansClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the ll_follow row.
   */
  private static class FollowClickListener extends DebouncingOnClickListener {
    FollowClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the rl_favorite row.
   */
  private static class FavoriteClickListener extends DebouncingOnClickListener {
    FavoriteClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the rl_visit_me row.
   */
  private static class VisitMeClickListener extends DebouncingOnClickListener {
    VisitMeClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the ll_my_company row.
   */
  private static class CompanyClickListener extends DebouncingOnClickListener {
    CompanyClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }

  /**
   * Same forwarding for the rl_setting row.
   */
  private static class SettingClickListener extends DebouncingOnClickListener {
    SettingClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }

    final MyFragment$$ViewBinder binder;

    final MyFragment fragment;
  }
}

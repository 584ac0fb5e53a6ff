/*
 * Binds ChooseCompanyActivity's views from a layout source. Clicks on the project, company, done
 * and back views all go to the activity's single onClick. bind looks up each view by id and casts
 * it into the activity field where one exists. It records each clickable view on the unbinder,
 * attaches a listener, and returns that unbinder holding the four click views.
 */
package com.elnevik.features.user.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;

/**
 * Typed on T so one binder serves ChooseCompanyActivity and any subclass of it.
 */
public class ChooseCompanyActivity$$ViewBinder<T extends ChooseCompanyActivity> implements ViewBinder<T> {
  @Override()
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is bound.
    ChooseCompanyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The title gets a field but no listener. findRequiredView fails with the quoted description
    // when the id is absent from the source, and castView fails when the view is not the field's
    // type.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // One local is reused for every clickable view. The description names both the field and the
    // method, so a missing-view error points at both uses.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject' and method 'onClick'");
    target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    unbinder.projectView = view;
    // The listener holds the target activity, so a click reaches onClick on the instance that was
    // bound.
    view.setOnClickListener(new ProjectClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onClick'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    unbinder.companyView = view;
    view.setOnClickListener(new CompanyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DoneClickListener(this, target));
    // The back button is wired for clicks only; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected ChooseCompanyUnbinder<T> createUnbinder(T target) {
    return new ChooseCompanyUnbinder(target);
  }

  /**
   * The four listener classes differ only in name. Each forwards doClick to activity.onClick,
   * which picks the action by view id, and the debouncing base class ignores a click that arrives
   * while an earlier one is still pending.
   */
  private static class ProjectClickListener extends DebouncingOnClickListener {
    ProjectClickListener(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    final ChooseCompanyActivity$$ViewBinder binder;

    final ChooseCompanyActivity activity;

    @Override()
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static class CompanyClickListener extends DebouncingOnClickListener {
    CompanyClickListener(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    final ChooseCompanyActivity$$ViewBinder binder;

    final ChooseCompanyActivity activity;

    @Override()
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static class DoneClickListener extends DebouncingOnClickListener {
    DoneClickListener(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    final ChooseCompanyActivity$$ViewBinder binder;

    final ChooseCompanyActivity activity;

    @Override()
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

  private static class BackClickListener extends DebouncingOnClickListener {
    BackClickListener(final ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    final ChooseCompanyActivity$$ViewBinder binder;

    final ChooseCompanyActivity activity;

    @Override()
    public void doClick(View view) {
      activity.onClick(view);
    }
  }
}

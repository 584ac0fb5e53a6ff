/*
 * Binds an employee certification activity to its inflated layout. bind looks up each required
 * view by id, casts it and assigns it to the activity's fields, then wires three clickable views
 * to the activity's onClick. Those clickable views are also stored on the unbinder that bind
 * returns, so its clearFields can later remove their listeners. Each listener only forwards the
 * clicked view, and the activity's onClick tells the three apart by view id.
 */
package com.elnevik.features.employee_certification.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnevik.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class EmployeeCertificationActivity$$ViewBinder<T extends EmployeeCertificationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup because the clickable views are written into
        // its fields as they are found.
        CertificationUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, and castView reports a wrong view type the same way. A layout missing any of
        // these ids therefore fails at bind time instead of leaving a null field.
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTvTitle'"), R.id.title, "field 'mTvTitle'");
        target.mBgNotCertification = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bg_not_certification, "field 'mBgNotCertification'"), R.id.bg_not_certification, "field 'mBgNotCertification'");
        target.mTvNotCertification = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_not_certification, "field 'mTvNotCertification'"), R.id.tv_not_certification, "field 'mTvNotCertification'");
        target.mBgCertification = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bg_certification, "field 'mBgCertification'"), R.id.bg_certification, "field 'mBgCertification'");
        target.mTvCertification = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_certification, "field 'mTvCertification'"), R.id.tv_certification, "field 'mTvCertification'");
        target.mRecyclerEmployeeCertification = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_employee_certification, "field 'mRecyclerEmployeeCertification'"), R.id.recycler_employee_certification, "field 'mRecyclerEmployeeCertification'");
        target.mSwipeRefreshWidget = (SwipyRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
        target.mSwipeHideView = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_hide_view, "field 'mSwipeHideView'"), R.id.swipe_hide_view, "field 'mSwipeHideView'");
        target.mSlHideView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sl_hide_view, "field 'mSlHideView'"), R.id.sl_hide_view, "field 'mSlHideView'");
        // These three views get no field on the activity; keeping them on the unbinder is the only
        // way clearFields can reach them to set their listeners back to null.
        unbinder.backView = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView.setOnClickListener(new BackClickListener(this, target));
        unbinder.notCertifiedTabView = (View) finder.findRequiredView(source, R.id.not_certification_tab_view, "method 'onClick'");
        unbinder.notCertifiedTabView.setOnClickListener(new NotCertifiedTabClickListener(this, target));
        unbinder.certifiedTabView = (View) finder.findRequiredView(source, R.id.certification_tab_view, "method 'onClick'");
        unbinder.certifiedTabView.setOnClickListener(new CertifiedTabClickListener(this, target));
        // The caller must keep this unbinder to release the bindings, and unbind may be called
        // only once on it.
        return unbinder;
    }

    /**
     * Overridable hook for the unbinder; bind fills in whatever this returns, so an override must
     * still return a CertificationUnbinder for the same target.
     */
    protected CertificationUnbinder<T> createUnbinder(T target) {
        return new CertificationUnbinder<>(target);
    }

    /**
     * As a debouncing listener it drops a click that comes too soon after another, so a quick
     * double tap runs onClick once.
     */
    private static class BackClickListener extends DebouncingOnClickListener {
        final EmployeeCertificationActivity$$ViewBinder binder;
        final EmployeeCertificationActivity target;

        BackClickListener(EmployeeCertificationActivity$$ViewBinder binder, EmployeeCertificationActivity employeeCertificationActivity) {
            this.binder = binder;
            this.target = employeeCertificationActivity;
        }

        @Override
        public void doClick(View p0) {
            // Passes the view through unchanged; onClick dispatches on its id.
            this.target.onClick(p0);
        }
    }

    private static class NotCertifiedTabClickListener extends DebouncingOnClickListener {
        final EmployeeCertificationActivity$$ViewBinder binder;
        final EmployeeCertificationActivity target;

        NotCertifiedTabClickListener(EmployeeCertificationActivity$$ViewBinder binder, EmployeeCertificationActivity employeeCertificationActivity) {
            this.binder = binder;
            this.target = employeeCertificationActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }

    private static class CertifiedTabClickListener extends DebouncingOnClickListener {
        final EmployeeCertificationActivity$$ViewBinder binder;
        final EmployeeCertificationActivity target;

        CertifiedTabClickListener(EmployeeCertificationActivity$$ViewBinder binder, EmployeeCertificationActivity employeeCertificationActivity) {
            this.binder = binder;
            this.target = employeeCertificationActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }
}

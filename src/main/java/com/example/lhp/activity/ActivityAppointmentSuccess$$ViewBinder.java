/*
 * ButterKnife binder for ActivityAppointmentSuccess: bind looks up eight required views in the
 * source, casts each to its target field's type and stores it, then puts debounced click listeners
 * on two more views that both call the target's OnClick. unbind clears the eight view fields
 * again. The field and method names passed as strings only appear in ButterKnife's error messages
 * when a view is missing or has the wrong type.
 */
package com.example.lhp.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class ActivityAppointmentSuccess$$ViewBinder<T extends com.example.lhp.activity.ActivityAppointmentSuccess> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored or given its listener
    // before the next lookup.
    View view;
    // findRequiredView throws when no view with this id exists in the source, so a layout without
    // one of these ids fails here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.rl_activity_appointment_success, "field 'rl_activity_appointment_success'");
    // castView casts to the field's declared type, so the XML element must match it, for example a
    // RelativeLayout.
    target.rl_activity_appointment_success = finder.castView(view, R.id.rl_activity_appointment_success, "field 'rl_activity_appointment_success'");
    view = finder.findRequiredView(source, R.id.iv_appointment_success_headview, "field 'iv_appointment_success_headview'");
    target.iv_appointment_success_headview = finder.castView(view, R.id.iv_appointment_success_headview, "field 'iv_appointment_success_headview'");
    view = finder.findRequiredView(source, R.id.tv_appointment_success_service_name, "field 'tv_appointment_success_service_name'");
    target.tv_appointment_success_service_name = finder.castView(view, R.id.tv_appointment_success_service_name, "field 'tv_appointment_success_service_name'");
    view = finder.findRequiredView(source, R.id.tv_appointment_success_appointment_time, "field 'tv_appointment_success_appointment_time'");
    target.tv_appointment_success_appointment_time = finder.castView(view, R.id.tv_appointment_success_appointment_time, "field 'tv_appointment_success_appointment_time'");
    view = finder.findRequiredView(source, R.id.tv_appointment_success_service_consumption_one, "field 'tv_appointment_success_service_consumption_one'");
    target.tv_appointment_success_service_consumption_one = finder.castView(view, R.id.tv_appointment_success_service_consumption_one, "field 'tv_appointment_success_service_consumption_one'");
    view = finder.findRequiredView(source, R.id.tv_appointment_success_appointment_stores, "field 'tv_appointment_success_appointment_stores'");
    target.tv_appointment_success_appointment_stores = finder.castView(view, R.id.tv_appointment_success_appointment_stores, "field 'tv_appointment_success_appointment_stores'");
    view = finder.findRequiredView(source, R.id.tv_appointment_success_client_name, "field 'tv_appointment_success_client_name'");
    target.tv_appointment_success_client_name = finder.castView(view, R.id.tv_appointment_success_client_name, "field 'tv_appointment_success_client_name'");
    view = finder.findRequiredView(source, R.id.tv_appointment_success_beautician_name, "field 'tv_appointment_success_beautician_name'");
    target.tv_appointment_success_beautician_name = finder.castView(view, R.id.tv_appointment_success_beautician_name, "field 'tv_appointment_success_beautician_name'");
    // This view gets no field and only a click listener.
    view = finder.findRequiredView(source, R.id.tv_appointment_success_record, "method 'OnClick'");
    // The debouncing listener drops clicks that come in rapid succession before it forwards one to
    // doClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // Both buttons share one handler, and OnClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_appointment_continue_appointment, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the eight stored fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.rl_activity_appointment_success = null;
    target.iv_appointment_success_headview = null;
    target.tv_appointment_success_service_name = null;
    target.tv_appointment_success_appointment_time = null;
    target.tv_appointment_success_service_consumption_one = null;
    target.tv_appointment_success_appointment_stores = null;
    target.tv_appointment_success_client_name = null;
    target.tv_appointment_success_beautician_name = null;
  }
}

/*
 * Binds the views of the ActivityAppointmentEdit layout to that activity's fields and click
 * handler, and clears the fields again. bind finds each view by id under the source, casts it to
 * the field's declared type and stores it on the target. Four views also get a click listener that
 * forwards to target.OnClick. unbind sets every field that bind assigned back to null. The ids and
 * fields here must match the @Bind and @OnClick annotations on the activity, because a view
 * missing from the layout makes the lookup fail.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;

/**
 * Typed on the activity class so every assignment below can write straight to its package-private
 * fields.
 */
public class ActivityAppointmentEdit$$ViewBinder<T extends ActivityAppointmentEdit> implements ButterKnife.ViewBinder<T> {

  /**
   * Must run before the activity reads any of these fields; source is whatever the finder searches
   * for the ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener, so the same found instance gets
    // both.
    View view1;
    // The description names both the field and the method, and only shows up in the error raised
    // when the id is absent from the layout.
    view1 = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' and method 'OnClick'");
    // castView checks the found view against the field's declared type, here ImageView, and fails
    // with the field description if it does not match.
    target.iv_actionbar_info_back = finder.castView(view1, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back'");
    // The debouncing listener drops clicks that arrive right after one it has just handled, before
    // doClick runs.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every bound click goes to the single OnClick method, which tells the views apart by id.
        target.OnClick(p0);
      }
    });
    // Field-only bindings find and cast in one expression; this field is filled from the id
    // tv_actionbar_info_title even though the field name differs.
    target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'"), R.id.tv_actionbar_info_title, "field 'tv_actionbar_title'");
    target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id.ll_action_bar_info, "field 'll_action_bar_info'"), R.id.ll_action_bar_info, "field 'll_action_bar_info'");
    // The content container handed to dismissViews in the activity's onCreate.
    target.rl_appointment_edit = finder.castView(finder.findRequiredView(source, R.id.rl_appointment_edit, "field 'rl_appointment_edit'"), R.id.rl_appointment_edit, "field 'rl_appointment_edit'");
    // The confirm row is both stored and made clickable, so the activity can hide it on failure
    // and react to taps on it.
    view1 = finder.findRequiredView(source, R.id.rl_appointment_edit_makesure, "field 'rl_appointment_edit_makesure' and method 'OnClick'");
    target.rl_appointment_edit_makesure = finder.castView(view1, R.id.rl_appointment_edit_makesure, "field 'rl_appointment_edit_makesure'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_activity_appointment_edit_appointment_time = finder.castView(finder.findRequiredView(source, R.id.tv_activity_appointment_edit_appointment_time, "field 'tv_activity_appointment_edit_appointment_time'"), R.id.tv_activity_appointment_edit_appointment_time, "field 'tv_activity_appointment_edit_appointment_time'");
    // These two are cast to the custom PageGridView and MyPageIndicator types declared on the
    // fields.
    target.PageGridRecyclerView = finder.castView(finder.findRequiredView(source, R.id.PageGridRecyclerView, "field 'PageGridRecyclerView'"), R.id.PageGridRecyclerView, "field 'PageGridRecyclerView'");
    target.pageindicator = finder.castView(finder.findRequiredView(source, R.id.pageindicator, "field 'pageindicator'"), R.id.pageindicator, "field 'pageindicator'");
    target.tv_appointment_edit_service_name = finder.castView(finder.findRequiredView(source, R.id.tv_appointment_edit_service_name, "field 'tv_appointment_edit_service_name'"), R.id.tv_appointment_edit_service_name, "field 'tv_appointment_edit_service_name'");
    target.tv_activity_appointment_edit_address = finder.castView(finder.findRequiredView(source, R.id.tv_activity_appointment_edit_address, "field 'tv_activity_appointment_edit_address'"), R.id.tv_activity_appointment_edit_address, "field 'tv_activity_appointment_edit_address'");
    target.rl_activity_appointment_edit_project_address = finder.castView(finder.findRequiredView(source, R.id.rl_activity_appointment_edit_project_address, "field 'rl_activity_appointment_edit_project_address'"), R.id.rl_activity_appointment_edit_project_address, "field 'rl_activity_appointment_edit_project_address'");
    // The remark input; its text is sent with both kinds of booking submission.
    target.editText = finder.castView(finder.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'");
    // Third clickable view, the project row, again routed to OnClick.
    view1 = finder.findRequiredView(source, R.id.rl_activity_appointment_edit_project_project, "field 'rl_activity_appointment_edit_project_project' and method 'OnClick'");
    target.rl_activity_appointment_edit_project_project = finder.castView(view1, R.id.rl_activity_appointment_edit_project_project, "field 'rl_activity_appointment_edit_project_project'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_activity_appointment_edit_service_name = finder.castView(finder.findRequiredView(source, R.id.rl_activity_appointment_edit_service_name, "field 'rl_activity_appointment_edit_service_name'"), R.id.rl_activity_appointment_edit_service_name, "field 'rl_activity_appointment_edit_service_name'");
    target.tv_activity_appointment_choose_client = finder.castView(finder.findRequiredView(source, R.id.tv_activity_appointment_choose_client, "field 'tv_activity_appointment_choose_client'"), R.id.tv_activity_appointment_choose_client, "field 'tv_activity_appointment_choose_client'");
    target.tv_activity_appointment_edit_project = finder.castView(finder.findRequiredView(source, R.id.tv_activity_appointment_edit_project, "field 'tv_activity_appointment_edit_project'"), R.id.tv_activity_appointment_edit_project, "field 'tv_activity_appointment_edit_project'");
    target.tv_appointment_edit_statues = finder.castView(finder.findRequiredView(source, R.id.tv_appointment_edit_statues, "field 'tv_appointment_edit_statues'"), R.id.tv_appointment_edit_statues, "field 'tv_appointment_edit_statues'");
    // The block the activity shows in place of the staff pager when there are no staff.
    target.ll_activity_appointment_edit_debeauty = finder.castView(finder.findRequiredView(source, R.id.ll_activity_appointment_edit_debeauty, "field 'll_activity_appointment_edit_debeauty'"), R.id.ll_activity_appointment_edit_debeauty, "field 'll_activity_appointment_edit_debeauty'");
    target.rl_activity_appointment_edit_appointment_end_time = finder.castView(finder.findRequiredView(source, R.id.rl_activity_appointment_edit_appointment_end_time, "field 'rl_activity_appointment_edit_appointment_end_time'"), R.id.rl_activity_appointment_edit_appointment_end_time, "field 'rl_activity_appointment_edit_appointment_end_time'");
    target.tv_activity_appointment_edit_appointment_end_time = finder.castView(finder.findRequiredView(source, R.id.tv_activity_appointment_edit_appointment_end_time, "field 'tv_activity_appointment_edit_appointment_end_time'"), R.id.tv_activity_appointment_edit_appointment_end_time, "field 'tv_activity_appointment_edit_appointment_end_time'");
    target.rl_appointment_edit_show_content = finder.castView(finder.findRequiredView(source, R.id.rl_appointment_edit_show_content, "field 'rl_appointment_edit_show_content'"), R.id.rl_appointment_edit_show_content, "field 'rl_appointment_edit_show_content'");
    // These three make up the no-data panel shown when a request fails.
    target.ll_have_no_date = finder.castView(finder.findRequiredView(source, R.id.ll_have_no_date, "field 'll_have_no_date'"), R.id.ll_have_no_date, "field 'll_have_no_date'");
    target.iv_have_no_date = finder.castView(finder.findRequiredView(source, R.id.iv_have_no_date, "field 'iv_have_no_date'"), R.id.iv_have_no_date, "field 'iv_have_no_date'");
    target.tv_have_no_date = finder.castView(finder.findRequiredView(source, R.id.tv_have_no_date, "field 'tv_have_no_date'"), R.id.tv_have_no_date, "field 'tv_have_no_date'");
    // Pager and dot container that the activity fills with staff pages and one dot per page.
    target.ac_appoint_edit_vp = finder.castView(finder.findRequiredView(source, R.id.ac_appoint_edit_vp, "field 'ac_appoint_edit_vp'"), R.id.ac_appoint_edit_vp, "field 'ac_appoint_edit_vp'");
    target.ac_appointment_edit_dot_ll = finder.castView(finder.findRequiredView(source, R.id.ac_appointment_edit_dot_ll, "field 'ac_appointment_edit_dot_ll'"), R.id.ac_appointment_edit_dot_ll, "field 'ac_appointment_edit_dot_ll'");
    // The start-time row is bound only for clicks: no field holds it, so its description names
    // just the method and unbind has nothing to clear for it.
    view1 = finder.findRequiredView(source, R.id.rl_activity_appointment_edit_appointment_time, "method 'OnClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // listOf keeps the order of its arguments, and the activity relies on it: index 0 is the
    // staff-type label and index 1 the no-staff message.
    target.typeTvs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.ac_appointment_edit_type_tv, "field 'typeTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.ac_appointment_edit_no_staff_tv, "field 'typeTvs'"));
  }

  /**
   * Clears each field set in bind so the activity stops holding references to views; the listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.iv_actionbar_info_back = null;
    target.tv_actionbar_title = null;
    target.ll_action_bar_info = null;
    target.rl_appointment_edit = null;
    target.rl_appointment_edit_makesure = null;
    target.tv_activity_appointment_edit_appointment_time = null;
    target.PageGridRecyclerView = null;
    target.pageindicator = null;
    target.tv_appointment_edit_service_name = null;
    target.tv_activity_appointment_edit_address = null;
    target.rl_activity_appointment_edit_project_address = null;
    target.editText = null;
    target.rl_activity_appointment_edit_project_project = null;
    target.rl_activity_appointment_edit_service_name = null;
    target.tv_activity_appointment_choose_client = null;
    target.tv_activity_appointment_edit_project = null;
    target.tv_appointment_edit_statues = null;
    target.ll_activity_appointment_edit_debeauty = null;
    target.rl_activity_appointment_edit_appointment_end_time = null;
    target.tv_activity_appointment_edit_appointment_end_time = null;
    target.rl_appointment_edit_show_content = null;
    target.ll_have_no_date = null;
    target.iv_have_no_date = null;
    target.tv_have_no_date = null;
    target.ac_appoint_edit_vp = null;
    target.ac_appointment_edit_dot_ll = null;
    // The list field is dropped as a whole; the TextViews it held are not touched.
    target.typeTvs = null;
  }
}

/*
 * Looks up each view of the appointment-detail layout in the source by resource id, casts it to
 * the type of the matching ActivityAppointmentContent field and stores it there, so the activity
 * can use plain fields instead of doing its own lookups. Five of those views also get a debouncing
 * click listener that forwards to the activity's single OnClick method: the back and edit icons,
 * the bottom action bar, the retry text and the mask image. OnClick then switches on the view id.
 * bind must run before the activity touches any of these fields. unbind sets every field that bind
 * assigned back to null.
 */
package com.example.lhp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.lhp.R;
import com.example.lhp.view.OverScrollView.OverScrollView;

/**
 * Typed on T, so the same binder serves ActivityAppointmentContent and any subclass of it. It must
 * stay in the same package as the activity because it writes the package-private fields directly.
 */
public class ActivityAppointmentContent$$ViewBinder<T extends ActivityAppointmentContent> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through findRequiredView, which fails with an error naming the description
     * string when the id is missing from source. It then goes through castView, which fails the
     * same way when the view is not of the field's type. So a layout change that drops or retypes
     * any of these ids stops binding at that view rather than leaving a null field. The
     * description strings only feed those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view only for the five entries that need both a field and a click
        // listener, so one lookup can be cast into the field and then given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_back, "field 'iv_actionbar_info_back' " +
                "and method 'OnClick'");
        target.iv_actionbar_info_back = finder.castView(view, R.id.iv_actionbar_info_back,
                "field" + " 'iv_actionbar_info_back'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches OnClick once. OnClick adds its own
        // isFastClick check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed straight through, so OnClick can tell the five
                // sources apart by getId().
                target.OnClick(p0);
            }
        });
        // The field name tv_actionbar_title differs from its id, tv_actionbar_info_title; the id
        // is what must exist in the layout.
        target.tv_actionbar_title = finder.castView(finder.findRequiredView(source, R.id
                        .tv_actionbar_info_title, "field" + " " +
                        "'tv_actionbar_title'"), R.id.tv_actionbar_info_title,
                "field 'tv_actionbar_title'");
        // Edit icon; the activity shows or hides it per appointment status after each detail
        // response.
        view = finder.findRequiredView(source, R.id.iv_actionbar_info_confirm, "field " +
                "'iv_actionbar_info_confirm' and method 'OnClick'");
        target.iv_actionbar_info_confirm = finder.castView(view, R.id.iv_actionbar_info_confirm,
                "field 'iv_actionbar_info_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Action bar container; the activity reads its height to set the top margin of the scroll
        // view after each detail response.
        target.ll_action_bar_info = finder.castView(finder.findRequiredView(source, R.id
                .ll_action_bar_info, "field" + " 'll_action_bar_info'"), R.id
                .ll_action_bar_info, "field 'll_action_bar_info'");
        // Root layout, passed together with the action bar to dismissViews in onCreate.
        target.rl_activity_appointment_content = finder.castView(finder.findRequiredView(source, R.id
                .rl_activity_appointment_content, "field 'rl_activity_appointment_content'"), R.id
                .rl_activity_appointment_content, "field 'rl_activity_appointment_content'");

        /**
         * 预约信息
         */
        target.tv_appointment_content_order_state = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_order_state, "field 'tv_appointment_content_order_state'"), R.id
                .tv_appointment_content_order_state, "field 'tv_appointment_content_order_state'");
        // Label inside the bottom bar; the activity swaps its text between cancel,
        // confirm-complete and book-again per status.
        target.tv_appointment_content_cancle_appointment = finder.castView(finder.findRequiredView
                (source, R.id.tv_appointment_content_cancle_appointment, "field " +
                        "'tv_appointment_content_cancle_appointment'"), R.id
                .tv_appointment_content_cancle_appointment, "field " +
                "'tv_appointment_content_cancle_appointment'");
        target.tv_appointment_content_order_number = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_order_number, "field " +
                "'tv_appointment_content_order_number'"), R.id
                .tv_appointment_content_order_number, "field 'tv_appointment_content_order_number'");
        target.tv_appointment_content_order_name = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_order_name, "field 'tv_appointment_content_order_name'"), R.id
                .tv_appointment_content_order_name, "field 'tv_appointment_content_order_name'");
        target.tv_appointment_content_order_money = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_order_money, "field 'tv_appointment_content_order_money'"), R.id
                .tv_appointment_content_order_money, "field 'tv_appointment_content_order_money'");
        target.tv_appointment_content_order_use_number = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_order_use_number, "field " +
                "'tv_appointment_content_order_use_number'"), R.id
                .tv_appointment_content_order_use_number, "field " +
                "'tv_appointment_content_order_use_number'");
        target.tv_appointment_content_order_validity_time = finder.castView(finder.findRequiredView(source,
                R.id.tv_appointment_content_order_validity_time, "field " +
                        "'tv_appointment_content_order_validity_time'"), R.id
                        .tv_appointment_content_order_validity_time, "field " +
                "'tv_appointment_content_order_validity_time'");

        /**
         * 服务门店
         */
        target.tv_appointment_content_service_stores_name = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_service_stores_name, "field " +
                "'tv_appointment_content_service_stores_name'"), R.id
                .tv_appointment_content_service_stores_name, "field " +
                "'tv_appointment_content_service_stores_name'");


        /**
         * 详细信息
         */
        target.tv_appointment_content_appointment_time_content = finder.castView(finder.findRequiredView
                (source, R.id.tv_appointment_content_appointment_time_content, "field " +
                        "'tv_appointment_content_appointment_time_content'"), R.id
                .tv_appointment_content_appointment_time_content, "field " +
                "'tv_appointment_content_appointment_time_content'");
        target.tv_appointment_content_appointment_end_time_content = finder.castView(finder.findRequiredView
                (source, R.id.tv_appointment_content_appointment_end_time_content, "field " +
                        "'tv_appointment_content_appointment_end_time_content'"), R.id
                .tv_appointment_content_appointment_end_time_content, "field " +
                "'tv_appointment_content_appointment_end_time_content'");
        target.tv_appointment_content_service_time_content = finder.castView(finder.findRequiredView(source, R
                .id.tv_appointment_content_service_time_content, "field " +
                "'tv_appointment_content_service_time_content'"), R.id
                .tv_appointment_content_service_time_content, "field " +
                "'tv_appointment_content_service_time_content'");
        target.tv_appointment_content_beautician_name = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_beautician_name, "field 'tv_appointment_content_beautician_name'"), R.id
                .tv_appointment_content_beautician_name, "field " +
                "'tv_appointment_content_beautician_name'");
        target.tv_appointment_content_service_client_name = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_service_client_name, "field " +
                "'tv_appointment_content_service_client_name'"), R.id
                .tv_appointment_content_service_client_name, "field " +
                "'tv_appointment_content_service_client_name'");


        target.tv_appointment_content_service_appointment_person_name = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_service_appointment_person_name, "field " +
                "'tv_appointment_content_service_appointment_person_name'"), R.id
                .tv_appointment_content_service_appointment_person_name, "field " +
                "'tv_appointment_content_service_appointment_person_name'");
        target.tv_appointment_content_service_submit_time_content = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_service_submit_time_content, "field " +
                "'tv_appointment_content_service_submit_time_content'"), R.id
                .tv_appointment_content_service_submit_time_content, "field " +
                "'tv_appointment_content_service_submit_time_content'");
        target.tv_appointment_content_remark_content = finder.castView(finder.findRequiredView(source, R
                .id.tv_appointment_content_remark_content, "field " +
                "'tv_appointment_content_remark_content'"), R.id
                .tv_appointment_content_remark_content, "field " +
                "'tv_appointment_content_remark_content'");
        // Target of the Picasso image load in fillOrderDetails.
        target.iv_appointment_content_service_photo = finder.castView(finder.findRequiredView(source, R.id
                .iv_appointment_content_service_photo, "field 'iv_appointment_content_service_photo'"), R.id
                .iv_appointment_content_service_photo, "field " +
                "'iv_appointment_content_service_photo'");

        // Bottom action bar; its click runs cancel, complete or book-again depending on the
        // activity's orderStatus.
        view = finder.findRequiredView(source, R.id.ll_appointment_content_cancle_appointment, "field " +
                "'ll_appointment_content_cancle_appointment' and method 'OnClick'");
        target.ll_appointment_content_cancle_appointment = finder.castView(view, R.id
                .ll_appointment_content_cancle_appointment, "field " +
                "'ll_appointment_content_cancle_appointment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Scrolling content that is shown after any successful response and hidden on failure. The
        // activity replaces its layout params to set its margins.
        target.OScrollView_appointment_content = finder.castView(finder.findRequiredView(source, R.id
                .OScrollView_appointment_content, "field " +
                "'OScrollView_appointment_content'"), R.id
                .OScrollView_appointment_content, "field " +
                "'OScrollView_appointment_content'");
        // The three have_no_date views and tv_restart_load make up the panel that replaces the
        // content when a request fails.
        target.ll_have_no_date = finder.castView(finder.findRequiredView(source, R.id
                .ll_have_no_date, "field 'll_have_no_date'"), R.id
                .ll_have_no_date, "field 'll_have_no_date'");
        target.iv_have_no_date = finder.castView(finder.findRequiredView(source, R.id
                .iv_have_no_date, "field 'iv_have_no_date'"), R.id
                .iv_have_no_date, "field 'iv_have_no_date'");
        target.tv_have_no_date = finder.castView(finder.findRequiredView(source, R.id
                .tv_have_no_date, "field 'tv_have_no_date'"), R.id
                .tv_have_no_date, "field 'tv_have_no_date'");
        // Retry text; its click re-requests the appointment details.
        view = finder.findRequiredView(source, R.id.tv_restart_load, "field 'tv_restart_load' and method 'OnClick'");
        target.tv_restart_load = finder.castView(view, R.id.tv_restart_load, "field 'tv_restart_load'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Mask image; its click sets the mask to GONE.
        view = finder.findRequiredView(source, R.id.iv_activity_appointment_content_mask, "field " +
                "'iv_activity_appointment_content_mask' and method 'OnClick'");
        target.iv_activity_appointment_content_mask = finder.castView(view, R.id
                .iv_activity_appointment_content_mask, "field 'iv_activity_appointment_content_mask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // Bound last. The order has no effect on the activity, since every field is set before
        // bind returns.
        target.tv_appointment_content_beauty_type = finder.castView(finder.findRequiredView(source, R.id
                .tv_appointment_content_beauty_type, "field 'tv_appointment_content_beauty_type'"), R.id
                .tv_appointment_content_beauty_type, "field 'tv_appointment_content_beauty_type'");

    }

    /**
     * Only clears the references so the activity no longer holds the views. The listeners attached
     * in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.iv_actionbar_info_back = null;
        target.tv_actionbar_title = null;
        target.iv_actionbar_info_confirm = null;
        target.ll_action_bar_info = null;
        target.rl_activity_appointment_content = null;

        /**
         * 预约信息
         */
        target.tv_appointment_content_order_state = null;
        target.tv_appointment_content_cancle_appointment = null;
        target.tv_appointment_content_order_number = null;
        target.tv_appointment_content_order_name = null;
        target.tv_appointment_content_order_money = null;
        target.tv_appointment_content_order_use_number = null;
        target.tv_appointment_content_order_validity_time = null;

        /**
         * 服务门店
         */
        target.tv_appointment_content_service_stores_name = null;

        /**
         * 详细信息
         */
        target.tv_appointment_content_appointment_time_content = null;
        target.tv_appointment_content_appointment_end_time_content = null;
        target.tv_appointment_content_service_time_content = null;
        target.tv_appointment_content_beautician_name = null;
        target.tv_appointment_content_service_client_name = null;
        target.tv_appointment_content_service_appointment_person_name = null;
        target.tv_appointment_content_service_submit_time_content = null;
        target.tv_appointment_content_remark_content = null;
        target.iv_appointment_content_service_photo = null;
        target.ll_appointment_content_cancle_appointment = null;
        target.OScrollView_appointment_content = null;
        target.ll_have_no_date = null;
        target.iv_have_no_date = null;
        target.tv_have_no_date = null;
        target.tv_restart_load = null;
        target.iv_activity_appointment_content_mask = null;
        target.tv_appointment_content_beauty_type = null;
    }
}

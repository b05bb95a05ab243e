/*
 * Fills a MyTicketHolder from its row layout. The status tag image and the money text view each go
 * into their own field, and seven text views go together into the textViews list. unbind sets all
 * three fields to null. Every lookup is required, so the layout must contain each of these ids.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class MyTicketAdapter$MyTicketHolder$$ViewBinder<T extends MyTicketAdapter.MyTicketHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_ticket_no_user_tag_img, "field 'my_ticket_no_user_tag_img'");
    target.my_ticket_no_user_tag_img = finder.<ImageView>castView(view, R.id.my_ticket_no_user_tag_img, "field 'my_ticket_no_user_tag_img'");
    view = finder.findRequiredView(source, R.id.my_ticket_money_ttt, "field 'my_ticket_money_ttt'");
    target.my_ticket_money_ttt = finder.<TextView>castView(view, R.id.my_ticket_money_ttt, "field 'my_ticket_money_ttt'");
    // The adapter reads this list by index in this order: 0 face value, 1 price requirement, 2
    // coupon name, 3 service requirement, 4 validity, 5 store and 6 remark. Changing the order of
    // these ids changes what each index shows.
    target.textViews = ButterKnife.Finder.listOf(new TextView[]{
        finder.<TextView>findRequiredView(source, R.id.my_ticket_money_tv, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.my_ticket_money_full_money_tv, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.my_ticket_name_tv, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.my_ticket_user_service_tv, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.my_ticket_time_tv, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.my_ticket_user_store_tv, "field 'textViews'"),
        finder.<TextView>findRequiredView(source, R.id.my_ticket_action_content_tv, "field 'textViews'")});
  }

  @Override public void unbind(T target) {
    target.my_ticket_no_user_tag_img = null;
    target.my_ticket_money_ttt = null;
    target.textViews = null;
  }
}

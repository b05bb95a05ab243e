/*
 * Connects the seventeen views of a reservation row to a HeaderViewHolder through the ButterKnife
 * library. bind finds each view by id in source and, for all but the last, casts it to the field's
 * widget type; unbind sets the same seventeen fields to null. Every lookup is required, so the
 * layout must contain each id with a matching widget type, or bind throws and names the field in
 * its message.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

public class RecyclerViewClientPersonContentAdapter$HeaderViewHolder$$ViewBinder<T extends com.example.lhp.adapter.RecyclerViewClientPersonContentAdapter.HeaderViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each call passes the id twice plus a "field '...'" description, which the finder uses only to
   * describe a missing or wrongly typed view.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The view must be a RelativeLayout or a subclass of it, or castView fails.
    target.rl_item_activity_client_person_cpntent_order_number = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item_activity_client_person_cpntent_order_number, "field 'rl_item_activity_client_person_cpntent_order_number'"), R.id.rl_item_activity_client_person_cpntent_order_number, "field 'rl_item_activity_client_person_cpntent_order_number'"));
    target.tv_item_activity_client_person_content_appointment = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_activity_client_person_content_appointment, "field 'tv_item_activity_client_person_content_appointment'"), R.id.tv_item_activity_client_person_content_appointment, "field 'tv_item_activity_client_person_content_appointment'"));
    target.tv_item_activity_client_person_content_appointmentstate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_activity_client_person_content_appointmentstate, "field 'tv_item_activity_client_person_content_appointmentstate'"), R.id.tv_item_activity_client_person_content_appointmentstate, "field 'tv_item_activity_client_person_content_appointmentstate'"));
    // The adapter shows the go-to arrow only in viewMode 3, and Picasso loads the service image
    // into the img view on the next line.
    target.iv_item_activity_client_person_content_go_to = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_item_activity_client_person_content_go_to, "field 'iv_item_activity_client_person_content_go_to'"), R.id.iv_item_activity_client_person_content_go_to, "field 'iv_item_activity_client_person_content_go_to'"));
    target.iv_item_activity_client_person_content_img = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_item_activity_client_person_content_img, "field 'iv_item_activity_client_person_content_img'"), R.id.iv_item_activity_client_person_content_img, "field 'iv_item_activity_client_person_content_img'"));
    // The name, card-item and buy-card-time TextViews receive serviceName, reserveDateString and a
    // package text that depends on accountType in onBindViewHolder.
    target.tv_service_state_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_state_name, "field 'tv_service_state_name'"), R.id.tv_service_state_name, "field 'tv_service_state_name'"));
    target.tv_service_state_card_item = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_state_card_item, "field 'tv_service_state_card_item'"), R.id.tv_service_state_card_item, "field 'tv_service_state_card_item'"));
    target.tv_service_state_buy_card_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_state_buy_card_time, "field 'tv_service_state_buy_card_time'"), R.id.tv_service_state_buy_card_time, "field 'tv_service_state_buy_card_time'"));
    // The adapter fills this surplus-count TextView with serviceStaffName, not with a count.
    target.tv_service_state_surplus_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_state_surplus_num, "field 'tv_service_state_surplus_num'"), R.id.tv_service_state_surplus_num, "field 'tv_service_state_surplus_num'"));
    target.iv_service_state_surplus_num_piont = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_service_state_surplus_num_piont, "field 'iv_service_state_surplus_num_piont'"), R.id.iv_service_state_surplus_num_piont, "field 'iv_service_state_surplus_num_piont'"));
    target.iv_service_state_card_item = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_service_state_card_item, "field 'iv_service_state_card_item'"), R.id.iv_service_state_card_item, "field 'iv_service_state_card_item'"));
    target.tv_service_state_order_num = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_state_order_num, "field 'tv_service_state_order_num'"), R.id.tv_service_state_order_num, "field 'tv_service_state_order_num'"));
    // These two containers are switched for each row: the adapter shows the appointment block and
    // hides the bought block.
    target.rl_item_activity_client_person_haved_appointment = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item_activity_client_person_haved_appointment, "field 'rl_item_activity_client_person_haved_appointment'"), R.id.rl_item_activity_client_person_haved_appointment, "field 'rl_item_activity_client_person_haved_appointment'"));
    target.rl_item_activity_client_person_haved_buy = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item_activity_client_person_haved_buy, "field 'rl_item_activity_client_person_haved_buy'"), R.id.rl_item_activity_client_person_haved_buy, "field 'rl_item_activity_client_person_haved_buy'"));
    target.tv_item_activity_client_haved_buy_content = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_activity_client_haved_buy_content, "field 'tv_item_activity_client_haved_buy_content'"), R.id.tv_item_activity_client_haved_buy_content, "field 'tv_item_activity_client_haved_buy_content'"));
    target.tv_item_activity_client_haved_buy_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_activity_client_haved_buy_time, "field 'tv_item_activity_client_haved_buy_time'"), R.id.tv_item_activity_client_haved_buy_time, "field 'tv_item_activity_client_haved_buy_time'"));
    // The field is a plain View, so no cast is needed. Its resource id ends in _numb while the
    // field name ends in _number, so a rename on either side must keep this pairing.
    target.vv_item_activity_client_person_cpntent_order_number = ((View)finder.findRequiredView(source, R.id.vv_item_activity_client_person_cpntent_order_numb, "field 'vv_item_activity_client_person_cpntent_order_number'"));
  }

  /**
   * Clearing the fields releases the holder's references to the row's views; any field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target)
  {
    target.rl_item_activity_client_person_cpntent_order_number = null;
    target.tv_item_activity_client_person_content_appointment = null;
    target.tv_item_activity_client_person_content_appointmentstate = null;
    target.iv_item_activity_client_person_content_go_to = null;
    target.iv_item_activity_client_person_content_img = null;
    target.tv_service_state_name = null;
    target.tv_service_state_card_item = null;
    target.tv_service_state_buy_card_time = null;
    target.tv_service_state_surplus_num = null;
    target.iv_service_state_surplus_num_piont = null;
    target.iv_service_state_card_item = null;
    target.tv_service_state_order_num = null;
    target.rl_item_activity_client_person_haved_appointment = null;
    target.rl_item_activity_client_person_haved_buy = null;
    target.tv_item_activity_client_haved_buy_content = null;
    target.tv_item_activity_client_haved_buy_time = null;
    target.vv_item_activity_client_person_cpntent_order_number = null;
  }
}

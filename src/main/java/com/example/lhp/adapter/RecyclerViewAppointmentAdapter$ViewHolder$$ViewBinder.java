/*
 * Connects each named view field of the appointment adapter's row holder to the matching view
 * inside a row layout, and lets go of them again. bind looks up each id in the given source,
 * checks its type against the field and stores it, and unbind clears the same seven fields. The
 * holder's constructor calls in through ButterKnife.bind, so every field is set before any row is
 * filled.
 */
package com.example.lhp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.lhp.R;

/**
 * Typed to the holder class or a subclass, so the field writes below compile against the holder's
 * package-private fields from this same package.
 */
public class RecyclerViewAppointmentAdapter$ViewHolder$$ViewBinder<T extends RecyclerViewAppointmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id in source, which fails with the quoted field
   * name in its message if the layout lacks that id, then casts it to the field's type before
   * assigning it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_activity_help_client_appointment_service_img, "field 'iv_item_activity_help_client_appointment_service_img'");
    target.iv_item_activity_help_client_appointment_service_img = finder.castView(view, R.id.iv_item_activity_help_client_appointment_service_img, "field 'iv_item_activity_help_client_appointment_service_img'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_help_client_appointment_service_name, "field 'tv_item_activity_help_client_appointment_service_name'");
    target.tv_item_activity_help_client_appointment_service_name = finder.castView(view, R.id.tv_item_activity_help_client_appointment_service_name, "field 'tv_item_activity_help_client_appointment_service_name'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_help_client_appointment_service_card, "field 'tv_item_activity_help_client_appointment_service_card'");
    target.tv_item_activity_help_client_appointment_service_card = finder.castView(view, R.id.tv_item_activity_help_client_appointment_service_card, "field 'tv_item_activity_help_client_appointment_service_card'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_help_client_appointment_service_time, "field 'tv_item_activity_help_client_appointment_service_time'");
    target.tv_item_activity_help_client_appointment_service_time = finder.castView(view, R.id.tv_item_activity_help_client_appointment_service_time, "field 'tv_item_activity_help_client_appointment_service_time'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_help_client_appointment_service_surplus_num, "field 'tv_item_activity_help_client_appointment_service_surplus_num'");
    target.tv_item_activity_help_client_appointment_service_surplus_num = finder.castView(view, R.id.tv_item_activity_help_client_appointment_service_surplus_num, "field 'tv_item_activity_help_client_appointment_service_surplus_num'");
    // The two dot images are looked up like the text views; the adapter later shows or hides each
    // one together with its text line.
    view = finder.findRequiredView(source, R.id.iv_service_state_surplus_num_piont, "field 'iv_service_state_surplus_num_piont'");
    target.iv_service_state_surplus_num_piont = finder.castView(view, R.id.iv_service_state_surplus_num_piont, "field 'iv_service_state_surplus_num_piont'");
    view = finder.findRequiredView(source, R.id.iv_service_state_service_card_piont, "field 'iv_service_state_service_card_piont'");
    target.iv_service_state_service_card_piont = finder.castView(view, R.id.iv_service_state_service_card_piont, "field 'iv_service_state_service_card_piont'");
  }

  /**
   * Sets every field bound above back to null so the holder no longer keeps the row's views; each
   * field named in bind is cleared here.
   */
  @Override public void unbind(T target) {
    target.iv_item_activity_help_client_appointment_service_img = null;
    target.tv_item_activity_help_client_appointment_service_name = null;
    target.tv_item_activity_help_client_appointment_service_card = null;
    target.tv_item_activity_help_client_appointment_service_time = null;
    target.tv_item_activity_help_client_appointment_service_surplus_num = null;
    target.iv_service_state_surplus_num_piont = null;
    target.iv_service_state_service_card_piont = null;
  }
}

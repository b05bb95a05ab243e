package com.example.lhp.fragment;

import android.view.View;

import com.example.lhp.R;

public class FragmentMy$$ViewBinder<T extends com.example.lhp.fragment.FragmentMy> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_fragment_my_info, "field 'iv_fragment_my_info' and method 'OnClick'");
    target.iv_fragment_my_info = finder.castView(view, R.id.iv_fragment_my_info, "field 'iv_fragment_my_info'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    target.vv_fragment_my_info_tag = finder.findRequiredView(source, R.id.vv_fragment_my_info_tag, "field 'vv_fragment_my_info_tag'");
    view = finder.findRequiredView(source, R.id.iv_fragment_my_set, "field 'iv_fragment_my_set' and method 'OnClick'");
    target.iv_fragment_my_set = finder.castView(view, R.id.iv_fragment_my_set, "field 'iv_fragment_my_set'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_actionbar_title, "field 'll_actionbar_title'");
    target.ll_actionbar_title = finder.castView(view, R.id.ll_actionbar_title, "field 'll_actionbar_title'");
    view = finder.findRequiredView(source, R.id.tv_pullLoadMoreRecyclerView_buy_detail_no_info, "field 'tv_pullLoadMoreRecyclerView_buy_detail_no_info'");
    target.tv_pullLoadMoreRecyclerView_buy_detail_no_info = finder.castView(view, R.id.tv_pullLoadMoreRecyclerView_buy_detail_no_info, "field 'tv_pullLoadMoreRecyclerView_buy_detail_no_info'");
    view = finder.findRequiredView(source, R.id.ll_search_content_have_no_content, "field 'll_search_content_have_no_content'");
    target.ll_search_content_have_no_content = finder.castView(view, R.id.ll_search_content_have_no_content, "field 'll_search_content_have_no_content'");
    view = finder.findRequiredView(source, R.id.tv_client_personinfo_content_name, "field 'tv_client_personinfo_content_name'");
    target.tv_client_personinfo_content_name = finder.castView(view, R.id.tv_client_personinfo_content_name, "field 'tv_client_personinfo_content_name'");
    view = finder.findRequiredView(source, R.id.iv_search_content_have_no_content, "field 'iv_search_content_have_no_content'");
    target.iv_search_content_have_no_content = finder.castView(view, R.id.iv_search_content_have_no_content, "field 'iv_search_content_have_no_content'");
    view = finder.findRequiredView(source, R.id.rl_activity_client_personinfo_have_noimage, "field 'rl_activity_client_personinfo_have_noimage' and method 'OnClick'");
    target.rl_activity_client_personinfo_have_noimage = finder.castView(view, R.id.rl_activity_client_personinfo_have_noimage, "field 'rl_activity_client_personinfo_have_noimage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_client_personinfo_headview_no_image, "field 'tv_item_client_personinfo_headview_no_image'");
    target.tv_item_client_personinfo_headview_no_image = finder.castView(view, R.id.tv_item_client_personinfo_headview_no_image, "field 'tv_item_client_personinfo_headview_no_image'");
    view = finder.findRequiredView(source, R.id.iv_client_personinfo_content_headview, "field 'iv_client_personinfo_content_headview' and method 'OnClick'");
    target.iv_client_personinfo_content_headview = finder.castView(view, R.id.iv_client_personinfo_content_headview, "field 'iv_client_personinfo_content_headview'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_activity_client_personinfo_content_level, "field 'iv_activity_client_personinfo_content_level'");
    target.iv_activity_client_personinfo_content_level = finder.castView(view, R.id.iv_activity_client_personinfo_content_level, "field 'iv_activity_client_personinfo_content_level'");
    view = finder.findRequiredView(source, R.id.iv_activity_client_personinfo_content_level_white, "field 'iv_activity_client_personinfo_content_level_white'");
    target.iv_activity_client_personinfo_content_level_white = finder.castView(view, R.id.iv_activity_client_personinfo_content_level_white, "field 'iv_activity_client_personinfo_content_level_white'");
    view = finder.findRequiredView(source, R.id.tv_client_personinfo_content_credit, "field 'tv_client_personinfo_content_credit'");
    target.tv_client_personinfo_content_credit = finder.castView(view, R.id.tv_client_personinfo_content_credit, "field 'tv_client_personinfo_content_credit'");
    view = finder.findRequiredView(source, R.id.tv_client_personinfo_have_to_buy, "field 'tv_client_personinfo_have_to_buy'");
    target.tv_client_personinfo_have_to_buy = finder.castView(view, R.id.tv_client_personinfo_have_to_buy, "field 'tv_client_personinfo_have_to_buy'");
    view = finder.findRequiredView(source, R.id.tv_client_personinfo_have_appointment, "field 'tv_client_personinfo_have_appointment'");
    target.tv_client_personinfo_have_appointment = finder.castView(view, R.id.tv_client_personinfo_have_appointment, "field 'tv_client_personinfo_have_appointment'");
    view = finder.findRequiredView(source, R.id.tv_client_personinfo_have_completed, "field 'tv_client_personinfo_have_completed'");
    target.tv_client_personinfo_have_completed = finder.castView(view, R.id.tv_client_personinfo_have_completed, "field 'tv_client_personinfo_have_completed'");
    view = finder.findRequiredView(source, R.id.tv_framgent_my_account_remaining_money, "field 'tv_framgent_my_account_remaining_money'");
    target.tv_framgent_my_account_remaining_money = finder.castView(view, R.id.tv_framgent_my_account_remaining_money, "field 'tv_framgent_my_account_remaining_money'");
    view = finder.findRequiredView(source, R.id.tv_framgent_my_product_remaining_money, "field 'tv_framgent_my_product_remaining_money'");
    target.tv_framgent_my_product_remaining_money = finder.castView(view, R.id.tv_framgent_my_product_remaining_money, "field 'tv_framgent_my_product_remaining_money'");
    view = finder.findRequiredView(source, R.id.tv_framgent_my_arrears_remaining_money, "field 'tv_framgent_my_arrears_remaining_money'");
    target.tv_framgent_my_arrears_remaining_money = finder.castView(view, R.id.tv_framgent_my_arrears_remaining_money, "field 'tv_framgent_my_arrears_remaining_money'");
    view = finder.findRequiredView(source, R.id.vv_activity_client_personinfo_content_1, "field 'vv_activity_client_personinfo_content_1'");
    target.vv_activity_client_personinfo_content_1 = view;
    view = finder.findRequiredView(source, R.id.vv_activity_client_personinfo_content_2, "field 'vv_activity_client_personinfo_content_2'");
    target.vv_activity_client_personinfo_content_2 = view;
    view = finder.findRequiredView(source, R.id.vv_activity_client_personinfo_content_3, "field 'vv_activity_client_personinfo_content_3'");
    target.vv_activity_client_personinfo_content_3 = view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView_buy_detail, "field 'pullLoadMoreRecyclerView_buy_detail'");
    target.pullLoadMoreRecyclerView_buy_detail = finder.castView(view, R.id.pullLoadMoreRecyclerView_buy_detail, "field 'pullLoadMoreRecyclerView_buy_detail'");
    view = finder.findRequiredView(source, R.id.ll_client_personinfo_info, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fragment_my_have_buy, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fragment_my_have_appointment, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fragment_my_have_completed, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fragment_my_coupons, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.OnClick(v);
        }
      });
    target.vvs = butterknife.ButterKnife.Finder.arrayOf(finder.<android.view.View>findRequiredView(source, R.id.vv_activity_client_personinfo_content_1, "field 'vvs'"), finder.<android.view.View>findRequiredView(source, R.id.vv_activity_client_personinfo_content_2, "field 'vvs'"), finder.<android.view.View>findRequiredView(source, R.id.vv_activity_client_personinfo_content_3, "field 'vvs'"));
    target.tvs = butterknife.ButterKnife.Finder.arrayOf(finder.<android.widget.TextView>findRequiredView(source, R.id.tv_client_personinfo_have_to_buy, "field 'tvs'"), finder.<android.widget.TextView>findRequiredView(source, R.id.tv_client_personinfo_have_appointment, "field 'tvs'"), finder.<android.widget.TextView>findRequiredView(source, R.id.tv_client_personinfo_have_completed, "field 'tvs'"));
  }

  @Override public void unbind(T target) {
    target.iv_fragment_my_info = null;
    target.vv_fragment_my_info_tag = null;
    target.iv_fragment_my_set = null;
    target.ll_actionbar_title = null;
    target.tv_pullLoadMoreRecyclerView_buy_detail_no_info = null;
    target.ll_search_content_have_no_content = null;
    target.tv_client_personinfo_content_name = null;
    target.iv_search_content_have_no_content = null;
    target.rl_activity_client_personinfo_have_noimage = null;
    target.tv_item_client_personinfo_headview_no_image = null;
    target.iv_client_personinfo_content_headview = null;
    target.iv_activity_client_personinfo_content_level = null;
    target.iv_activity_client_personinfo_content_level_white = null;
    target.tv_client_personinfo_content_credit = null;
    target.tv_client_personinfo_have_to_buy = null;
    target.tv_client_personinfo_have_appointment = null;
    target.tv_client_personinfo_have_completed = null;
    target.tv_framgent_my_account_remaining_money = null;
    target.tv_framgent_my_product_remaining_money = null;
    target.tv_framgent_my_arrears_remaining_money = null;
    target.vv_activity_client_personinfo_content_1 = null;
    target.vv_activity_client_personinfo_content_2 = null;
    target.vv_activity_client_personinfo_content_3 = null;
    target.pullLoadMoreRecyclerView_buy_detail = null;
    target.vvs = null;
    target.tvs = null;
  }
}

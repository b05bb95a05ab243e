/*
 * Shows the services of one selected card package as rows, each with a name, two text lines, an
 * action button and a gift marker, and reports button presses to an OnActionListener. The
 * constructor supplies the service list. setSetmealList adds the package list and the index of the
 * package on screen, which onBindViewHolder reads for the frozen state, package type, activation
 * state and end date. setActivateMonths supplies the month count for unstarted type 2 services.
 * None of these setters, nor clearServices, redraws rows, so refreshItems has to follow them. Row
 * content is chosen by serviceType 1 to 5, and the button's click handler either shows a
 * confirmation dialog or calls onAction directly, with action 1 for activating a gift and 2 for
 * booking.
 */
package com.example.lhp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.bean.CardServiceListBean;
import com.example.lhp.bean.CardSetmealListBean;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.LogUtils;

import java.util.ArrayList;

public class FragmentBeautyNewRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Row source, held by reference, so clearServices empties the caller's own list.
     */
    private ArrayList<CardServiceListBean> serviceList;
    SpannableStringBuilder spannableText;
    private OnActionListener actionListener;
    /**
     * Every branch after the empty-list check reads setmealList.get(setmealPosition), so
     * setmealPosition has to be a valid index into this list whenever rows are bound.
     */
    private ArrayList<CardSetmealListBean> setmealList ;
    private int setmealPosition;
    /**
     * Month count shown in the unstarted type 2 text; it stays 0 until setActivateMonths is
     * called.
     */
    private int activateMonths;

    public FragmentBeautyNewRecyclerAdapter(Context context, ArrayList<CardServiceListBean> serviceList) {
        this.context = context;
        this.serviceList = serviceList;
    }

    /**
     * A null or empty list counts as zero rows, so the adapter can be attached before any data
     * arrives.
     */
    @Override
    public int getItemCount() {
        if(serviceList!=null &&serviceList.size()>0){
            return serviceList.size();
        }else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardServiceListBean service = serviceList.get(position);
        if (holder instanceof FragmentBeautyBeautyNewHolder) {
            FragmentBeautyBeautyNewHolder mHolder = (FragmentBeautyBeautyNewHolder) holder;
            mHolder.fragment_beauty_new_recycler_item_name.setText(service.getServiceName());
            final int serviceType = service.getServiceType();
            // Until a non-empty package list is set, only the name is written. The row's other
            // views keep what they showed before, and no click listener is attached in this bind.
            if(setmealList == null || setmealList.size() <= 0){
                return;
            }
            // A frozen package overrides every service type. The first line is cleared, the second
            // shows the package's stop time, and the gray button loses its click listener.
            // Returning here also skips the listener attached at the end of this method.
            if(setmealList.get(setmealPosition).getIsStop()==1){// 1为冻结，0为正常
                mHolder.fragment_beauty_new_recycler_item_time.setText("");
                mHolder.fragment_beauty_new_recycler_item_count.setText("冻结时间："+setmealList.get(setmealPosition).getStopTime());
                mHolder.fragment_beauty_new_recycler_item_pre.setText("已冻结");
                mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.gray_circle_back);
                mHolder.fragment_beauty_new_recycler_item_pre.setOnClickListener(null);
                return;
            }
            //服务卡服务类型的处理serviceType：1美容  2密集期  3中医  4赠送  5其他权益
            if(serviceType == 1){
                mHolder.fragment_beauty_new_recycler_item_give_img.setVisibility(View.GONE);
                //美容服务
                String tvText1 = "";
                String tvText2 = "";
                tvText1 = "总剩余"+service.getTotalSurplus()+"次";
                tvText2 = "无限时";
                mHolder.fragment_beauty_new_recycler_item_time.setText(tvText1);
                mHolder.fragment_beauty_new_recycler_item_count.setText(tvText2);
                int status = service.getStatus();//== 2已结束
                if(status == 1){
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("预约");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.green_circle_back);
                }else if(status == 2){
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("已完成");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.gray_circle_back);
                }

            }else if(serviceType == 2){
                // Type 2 with status 0 shows the unstarted text built from activateMonths, so 3
                // months yields "未启用，启用后3个月内有效". Statuses 1 and 2 both show the start and end
                // times and differ only in the button: green 预约 or gray 已完成.
                mHolder.fragment_beauty_new_recycler_item_give_img.setVisibility(View.GONE);
                int status = service.getStatus();//== 0 未启用 ,== 1 进行中, == 2已结束
                String tvText1 = "";
                String tvText2 = "";
                if(status == 0){
                    //需要启用
                    tvText1 = "密集期";
                    tvText2 = "未启用，启用后"+activateMonths+"个月内有效";
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("预约");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.green_circle_back);
                }else if(status == 1){//                            密集期 - 有效期开始时间 至 有效期结束时间
                    tvText1 = "密集期";
                    tvText2 = "有效期:"+service.getServiceStartTime()+"至"+service.getServiceEndTime();
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("预约");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.green_circle_back);
                }else if(status == 2){//                            密集期 - 有效期开始时间 至 有效期结束时间
                    tvText1 = "密集期";
                    tvText2 = "有效期:"+service.getServiceStartTime()+"至"+service.getServiceEndTime();
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("已完成");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.gray_circle_back);
                }
                mHolder.fragment_beauty_new_recycler_item_time.setText(tvText1);
                mHolder.fragment_beauty_new_recycler_item_count.setText(tvText2);
            }else if(serviceType == 3){
                // For type 3 the gift marker depends on the current package rather than the
                // service: it is hidden for setmealType 5 and shown for every other package type.
                if(setmealList.get(setmealPosition).getSetmealType() == 5){
                    mHolder.fragment_beauty_new_recycler_item_give_img.setVisibility(View.GONE);
                }else {
                    mHolder.fragment_beauty_new_recycler_item_give_img.setVisibility(View.VISIBLE);
                }
                int useable = service.getUseable();//== 0 未启用, == 1进行中 == 2 已结束 ,-1不存在

                String tvText1 = "";
                String surplus =  "";
                // Builds the usage line from two counts, treating a negative count as absent. With
                // beforeTime X, canUseCount 2 and totalSurplus 5 it gives "X前剩余2次,总剩余5次". With
                // canUseCount -1 and totalSurplus 5 it gives "X前,总剩余5次". When both counts are
                // negative the line is empty.
                if(service.getTotalSurplus()<0){
                    if(service.getCanUseCount() <0){
                        surplus = "";
                    }else {
                        surplus = service.getBeforeTime()+"前剩余"+service.getCanUseCount()+"次";
                    }
                }else {
                    if(service.getCanUseCount() <0){
                        surplus = service.getBeforeTime()+"前"+",总剩余"+service.getTotalSurplus()+"次";
                    }else {
                        surplus = service.getBeforeTime()+"前剩余"+service.getCanUseCount()+"次,总剩余"+service.getTotalSurplus()+"次";
                    }
                }
                if(useable == 0){
                    // An unstarted service still shows its validity range when the package itself
                    // has useable 1 and the service has a start time. Otherwise the row reads 未启用
                    // and the usage line is dropped.
                    if(setmealList.get(setmealPosition).getUseable()==1 &&!TextUtils.isEmpty(service.getServiceStartTime())){
                        tvText1 = "有效期:"+service.getServiceStartTime()+"至"+service.getServiceEndTime();
                    }else {
                        tvText1 = "未启用";
                        surplus = "";
                    }
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("预约");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.green_circle_back);
                }else if(useable == 1){
                    // A running service under a package whose own useable is 0 is still shown as
                    // 未启用 without counts. The button stays a bookable 预约 either way.
                    if(setmealList.get(setmealPosition).getUseable()==0){
                        tvText1 = "未启用";
                        surplus = "";
                    }else {
                        tvText1 = "有效期:"+service.getServiceStartTime()+"至"+service.getServiceEndTime();

                    }
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("预约");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.green_circle_back);
                }else if(useable == 2){
                    tvText1 = "有效期:"+service.getServiceStartTime()+"至"+service.getServiceEndTime();
                    surplus = "";
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("已完成");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.gray_circle_back);
                }else if(useable == -1){
                    tvText1 = "";
                    surplus = "";
                }
                // Unlike types 1 and 2, the usage counts go in the time view and the validity text
                // in the count view.
                mHolder.fragment_beauty_new_recycler_item_time.setText(surplus);
                mHolder.fragment_beauty_new_recycler_item_count.setText(tvText1);

            }else if(serviceType == 4){
                //赠品
                mHolder.fragment_beauty_new_recycler_item_give_img.setVisibility(View.VISIBLE);
                String tvText1 = "";
                String tvText2 = "";
                int activityStatus = service.getActivityStatus();//未领取/激活状态((0:待领取/激活; 1:已领取/激活))
                // A negative totalSurplus leaves the first line blank instead of showing a
                // negative count.
                if(service.getTotalSurplus()<0){
                    tvText1 = "";
                }else {
                    tvText1 = "总剩余"+service.getTotalSurplus()+"次";
                }
                // A pending gift (activityStatus 0) gets a green 激活 button and a deadline taken
                // from the current package's end time. An activated gift gets a gray 已激活 button
                // and an empty second line.
                if(activityStatus == 0){
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("激活");
                    tvText2 = "请在"+setmealList.get(setmealPosition).getSetmealEndTime()+"前激活";
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.green_circle_back);
                }else if(activityStatus == 1){
                    //已激活状态
                    mHolder.fragment_beauty_new_recycler_item_pre.setText("已激活");
                    mHolder.fragment_beauty_new_recycler_item_pre.setBackgroundResource(R.drawable.gray_circle_back);
                }
                mHolder.fragment_beauty_new_recycler_item_time.setText(tvText1);
                mHolder.fragment_beauty_new_recycler_item_count.setText(tvText2);
            }else if(serviceType == 5){
                //其他权益
                mHolder.fragment_beauty_new_recycler_item_give_img.setVisibility(View.GONE);
                // Type 5 blanks both lines and the button text, but the button keeps its previous
                // background. The listener below is still attached, yet a type 5 press matches
                // neither of its branches, so no action fires.
                mHolder.fragment_beauty_new_recycler_item_time.setText("");
                mHolder.fragment_beauty_new_recycler_item_count.setText("");
                mHolder.fragment_beauty_new_recycler_item_pre.setText("");
            }
            // The handler captures position and the bound service at bind time. serviceType is
            // read once at bind, while the status fields are read again each time the button is
            // pressed.
            mHolder.fragment_beauty_new_recycler_item_pre.setOnClickListener(new View.OnClickListener() {//点击跳转
                @Override
                public void onClick(View v) {
                    LogUtils.logInfo("tag","adapter=========setOnClickListener===========");
                            /**
                             * onAction:1 激活    :为赠品
                             * onAction:2 预约
                             */
                    //为赠品，激活赠品
                    if (service.getServiceType() == 4 && service.getActivityStatus() == 0) {
                        // Only an unactivated gift (type 4, activityStatus 0) opens this dialog.
                        // Confirming sends action 1 with effMonth and ticketId turned into strings
                        // and an empty serviceType; cancelling only logs.
                        DialogUtils.showMessageDialog(context, "您确定要立即激活吗？", "激活后新卡将添加到我的卡项中", new DialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                actionListener.onAction(1, position, "" + service.getEffMonth(), "" + service.getTicketId(), "");
                            }

                            @Override
                            public void onCancel() {
                                LogUtils.logInfo("tag", "tag:退出cancel");
                            }
                        });
                    }
                    //过滤已完成，===2已完成
                    if ((serviceType == 1 && service.getStatus() != 2)
                            || ((serviceType == 2) && service.getStatus() != 2)
                            || (serviceType == 3 && service.getUseable() != 2) ){
                        // Reached only for type 1, 2 or 3 rows that are not finished, so gifts and
                        // finished rows never book from here. Types 1 and 3, and a type 2 already
                        // started, book at once with action 2, passing serviceType as the fifth
                        // string. Only an unstarted type 2 asks for confirmation first.
                        if (serviceType == 2){
                            //要求处于未启用可预约状态的密集期时，当套餐中含有状态为已启用的密集期时弹窗
                            if (service.getStatus() == 0) {
                                // Id of the package on screen, used to search the whole package
                                // list for an entry with the same id that is already in use.
                                int setmealId = setmealList.get(setmealPosition).getSetmealId();//当前套餐id
                                boolean isNeedDialog = false;
                                String title = "";//弹窗标题
                                //遍历套餐列表，找到符合条件的套餐类型
                                for (int i = 0; i < setmealList.size(); i++) {
                                    //当前卡套餐的密集期状态是 1
                                    int useable = setmealList.get(i).getUseable();//套餐密集期状态
                                    // The first match ends the search and supplies the package
                                    // name for the warning title. The search also covers the
                                    // current entry itself, so a current package with useable 1
                                    // triggers the warning too.
                                    if (setmealId == setmealList.get(i).getSetmealId() && useable == 1) {
                                        isNeedDialog = true;
                                        title = "您有一张" + setmealList.get(i).getSetmealName() + "卡，正在使用中，您确定要预约吗?";
                                        break;
                                    }
                                }
                                // Both dialogs confirm into the same action 2 call; they differ
                                // only in their title, either the in-use warning or a plain
                                // booking question.
                                if (isNeedDialog) {
                                    //弹窗提示
                                    DialogUtils.showPointDialog(context, title, false, new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            LogUtils.logInfo("tag", "tag:退出confirm");
                                            actionListener.onAction(2, position, "", "", "" + service.getServiceType());//预约
                                        }

                                        @Override
                                        public void onCancel() {
                                            LogUtils.logInfo("tag", "tag:退出cancel");
                                        }
                                    });
                                } else {
                                    //弹窗提示
                                    DialogUtils.showPointDialog(context, "您确定要立即预约吗？", false, new DialogUtils.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            LogUtils.logInfo("tag", "tag:退出confirm");
                                            actionListener.onAction(2, position, "", "", "" + service.getServiceType());//预约
                                        }

                                        @Override
                                        public void onCancel() {
                                            LogUtils.logInfo("tag", "tag:退出cancel");
                                        }
                                    });
                                }
                            } else {
                                actionListener.onAction(2, position, "", "", "" + service.getServiceType());//预约
                            }
                        }else {
                            actionListener.onAction(2,position,"","",""+service.getServiceType());//预约
                        }
                    }
                 }
             });
        }
    }

    //点击回调接口实例
    public void setActionListener(OnActionListener actionListener) {
        // Every action path calls this listener directly, so it needs to be set before rows can be
        // pressed.
        this.actionListener = actionListener;
    }
    //接口
    public interface OnActionListener {
        /**
         * action is 1 for gift activation, with effMonth and ticketId filled and serviceType
         * empty, or 2 for booking, with only serviceType filled. position is the adapter position
         * captured when the row was bound.
         */
        void onAction(int action,int position,String effMonth,String ticketId,String serviceType);
    }

    //传入套餐数据
    public void setSetmealList(ArrayList<CardSetmealListBean> setmealList,int position) {
        // Stores the list by reference together with the index of the package being shown. Rows
        // already bound change only after refreshItems.
        this.setmealList = setmealList;
        this.setmealPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false because RecyclerView attaches the row
        // itself. One layout serves every service type.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_beauty_new_recycler_item, parent, false);
        return new FragmentBeautyBeautyNewHolder(view);
    }

    public void clearServices(){
        // Empties the list passed to the constructor, which is the caller's own object. Rows stay
        // on screen until refreshItems runs.
        serviceList.clear();
    }
    //密集期激活月份
    public void setActivateMonths(int activateMonths){
        // Read only when a type 2 row with status 0 is bound, so a new value shows only after
        // refreshItems.
        this.activateMonths = activateMonths;
    }
    /**
     * ButterKnife.bind in the constructor fills these fields through
     * FragmentBeautyNewRecyclerAdapter$FragmentBeautyBeautyNewHolder$$ViewBinder. Each id must
     * exist in the fragment_beauty_new_recycler_item layout.
     */
    class FragmentBeautyBeautyNewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fragment_beauty_new_recycler_item_name)
        TextView fragment_beauty_new_recycler_item_name;
        @Bind(R.id.fragment_beauty_new_recycler_item_time)
        TextView fragment_beauty_new_recycler_item_time;
        @Bind(R.id.fragment_beauty_new_recycler_item_count)
        TextView fragment_beauty_new_recycler_item_count;
        @Bind(R.id.fragment_beauty_new_recycler_item_pre)
        Button fragment_beauty_new_recycler_item_pre;
        @Bind(R.id.fragment_beauty_new_recycler_item_give_img)
        ImageView fragment_beauty_new_recycler_item_give_img;

        public FragmentBeautyBeautyNewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebinds every row; this is how the adapter redraws after its setters or clearServices.
     */
    public void refreshItems() { notifyDataSetChanged(); }
}

/*
 * Shows client rows, each a name and a phone joined by a space, in a RecyclerView for choosing a
 * client. It finds the first row for an index letter. When a row is tapped, it finds the matching
 * client in the ClientListBean, keeps its id, name and phone, and calls back to
 * ActivityChooseClient. updateData replaces the shown rows in place while clientList stays fixed,
 * so a tap is matched by row text, not by position.
 */
package com.example.lhp.view.chooseClient;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.lhp.R;
import com.example.lhp.activity.ActivityChooseClient;
import com.example.lhp.bean.ClientListBean;
import com.example.lhp.utils.LogUtils;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //inflater用来绑定布局模型
    private LayoutInflater inflater;
    private Context context;
    private ClientListBean clientList=null;
    private List<String> displayItems=null;
    /**
     * Set by createUserHolder just before each UserHolder is built; the holder's constructor binds
     * its fields from this view.
     */
    private View currentItemView;
    private ActivityChooseClient activity;
    /**
     * These stay empty and -1 until a tapped row matches a client; after that they hold the last
     * match.
     */
    private String selectedTel="";
    private String selectedName="";
    private int selectedId=-1;
    public UserAdapter(Context context, ClientListBean clientList,
            List<String> displayItems, ActivityChooseClient activity){
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.clientList=clientList;
        this.displayItems=displayItems;
        this.activity = activity;
    }


    public class UserHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_userName)
        TextView tv_userName;
        @Bind(R.id.tv_phone)
        TextView tv_phone;
        @Bind(R.id.ll_userInfo)
        LinearLayout ll_userInfo;
        public UserHolder(View v){
            super(v);
            ButterKnife.bind(this,currentItemView);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position indexes the current displayItems, so after updateData the same
                    // position can name a different row; NO_POSITION means the holder has no
                    // adapter position, and the tap is then ignored.
                    int pos = getAdapterPosition();
                    LogUtils.logInfo("tag","tag:"+pos);
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (int i=0;i<clientList.userList.size();i++){
                        for (int j=0;j<clientList.userList.get(i).items.size();j++){
                            // An item with a tel matches when its tel appears in the row text; an
                            // item without one matches when the row text is its name, a space and
                            // its tel, as ActivityChooseClient builds it.
                            // returnSelectedClient runs once per match, and the selected fields
                            // keep the last match.
                            String itemTel = clientList.userList.get(i).items.get(j).tel;
                            String row = displayItems.get(pos);
                            if((itemTel == null || itemTel.isEmpty())
                                    ? row.equals(clientList.userList.get(i).items.get(j).name + " " + itemTel)
                                    : row.contains(itemTel)){
                                LogUtils.logInfo("tag","tag:得到选中id:"+clientList.userList.get(i).items.get(j).id);
                                selectedTel=clientList.userList.get(i).items.get(j).tel;
                                selectedId = clientList.userList.get(i).items.get(j).id;
                                selectedName = clientList.userList.get(i).items.get(j).name;
                                activity.returnSelectedClient();
                            }
                        }
                    }

                }
            });
        }
    }

    public int findPositionByInitial(char letter){
        int position;
        // '#' maps to position 0; any other letter gives the first row whose first character
        // equals it, or -1 when none does, e.g. rows "Ann 1" and "Bob 2" give 1 for 'B' and -1 for
        // 'C'.
        if(letter=='#'){
            position=0;
        }
        else {
            for(position=0;position<displayItems.size();position++){

                if(displayItems.get(position).charAt(0)==letter){
                    break;
                }
            }
            if(position>=displayItems.size()){
                position=-1;
            }
        }

        return position;
    }
    public UserHolder createUserHolder(ViewGroup parent, int type){
        currentItemView=inflater.inflate(R.layout.item_choose_client,parent,false);
        return new UserHolder(currentItemView);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // A row "Bob 123" shows "Bob" and "123", and "Bob " shows an empty phone because the -1
        // limit keeps the empty trailing field; a row without a space clears the phone, since
        // recycled holders keep their old text.
        if(displayItems.get(position).contains(" ")){
            ((UserHolder)holder).tv_userName.setText(displayItems.get(position).split(" ")[0]);
            ((UserHolder)holder).tv_phone.setText(displayItems.get(position).split(" ", -1)[1]);
        }

        else {
            ((UserHolder)holder).tv_userName.setText(displayItems.get(position).split(" ")[0]);
            ((UserHolder)holder).tv_phone.setText("");
        }
        LogUtils.logInfo("tag","tag:listContent:"+ displayItems.get(position));
    }

    /**
     * Clears and refills the list passed to the constructor in place, so any other holder of that
     * list sees the new rows, then redraws every item.
     */
    public void updateData(List<String> filteredModelList) {
        this.displayItems.clear();
        this.displayItems.addAll(filteredModelList);
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserHolder(parent,viewType);
    }



    @Override
    public int getItemCount() {
        return  displayItems.size();
    }

    /**
     * Empties the rows without notifying the RecyclerView, so a refresh must follow before the
     * list is drawn again.
     */
    public void clearData() {
        this.displayItems.clear();
    }


    public String getSelectedName() {
        return selectedName;
    }

    public String getSelectedTel() {
        return selectedTel;
    }

    public int getSelectedId() {
        return selectedId;
    }

    /**
     * These alternate names delegate to the methods above and return the same values.
     */
    public void updateList(List<String> filteredModelList) { updateData(filteredModelList); }
    public int getPositionForLetter(char letter) { return findPositionByInitial(letter); }
    public String getClientName() { return getSelectedName(); }
    public String getClientPhone() { return getSelectedTel(); }
    public int getUserId() { return getSelectedId(); }
}

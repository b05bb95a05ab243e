/*
 * Full-width popup offering three share targets. Each tap calls OnShareChannelListener with a
 * channel number, and touching above the board area closes the popup. The content view is inflated
 * and its buttons are wired before setupContent installs it and adds the touch handler.
 */
package com.example.lhp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.lhp.R;

/**
 * 类介绍：分享Popup
 */
public class ShareBoardPopup extends PopupWindow implements View.OnClickListener {

    private OnShareChannelListener listener;
    private View contentView;

    public ShareBoardPopup(Context context) {
        super(context);
        inflateContent(context);
        setupContent();
    }

    private void setupContent() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On finger lift, a y above the top of custom_share_board_id dismisses the popup. For
        // example, with the board's top at 600, lifting at y=400 closes it and y=700 does not.
        // Returning true consumes every touch on the content view.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = contentView.findViewById(R.id.custom_share_board_id).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void inflateContent(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.custom_share_board_layout, null);
        contentView.findViewById(R.id.custom_share_board_submit).setOnClickListener(this);
        contentView.findViewById(R.id.custom_share_board_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.custom_share_board_wxcircle).setOnClickListener(this);
    }

    /**
     * Must be set before any button is tapped, because onClick calls the listener without a null
     * check.
     */
    public void setListener(OnShareChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The wechat, wxcircle and submit ids map to 0, 1 and 2; any other id does nothing.
        switch (v.getId()){
            case R.id.custom_share_board_wechat:
                this.listener.onChannelSelected(0);
                break;
            case R.id.custom_share_board_wxcircle:
                this.listener.onChannelSelected(1);
                break;
            case R.id.custom_share_board_submit:
                this.listener.onChannelSelected(2);
                break;
        }
    }

    public interface OnShareChannelListener{
        void onChannelSelected(int channel);
    }
}

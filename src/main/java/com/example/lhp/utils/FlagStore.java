/*
 * Keeps three persistent yes/no markers, each in its own SharedPreferences file named after its
 * single key. The setters only ever write true and the readers default to false. A marker
 * therefore reads false until its setter has run, and nothing in this class turns it back off.
 */
package com.example.lhp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FlagStore {

    private Context context;

    public FlagStore(Context context){

        // Each call opens its preferences file through this Context.
        this.context=context;
    }

    /**
     * 存下选择项目的flag
     */
    public void setMainChooseProject(){
        SharedPreferences preferences = context.getSharedPreferences("main_choose_project", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean("main_choose_project",true);
        // commit() persists synchronously, so an is-method called right after this sees true.
        editor.commit();
    }

    /**
     * 取出选择项目的flag
     * @return
     */
    public boolean isMainChooseProject(){
        SharedPreferences preferences = context.getSharedPreferences("main_choose_project", Context.MODE_PRIVATE);
        // A missing key reads as false; the if simply returns that boolean.
        if (preferences.getBoolean("main_choose_project",false)){
            return true;
        }
        return false;
    }
    /**
     * 存下添加预约的flag
     */
    public void setAddAppointment(){
        SharedPreferences preferences = context.getSharedPreferences("add_appointment", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean("add_appointment",true);
        editor.commit();
    }

    /**
     * 取出添加预约的flag
     * @return
     */
    public boolean isAddAppointment(){
        SharedPreferences preferences = context.getSharedPreferences("add_appointment", Context.MODE_PRIVATE);
        if (preferences.getBoolean("add_appointment",false)){
            return true;
        }
        return false;
    }
    /**
     * 存下订单内容的flag
     */
    public void setOrderContent(){
        SharedPreferences preferences = context.getSharedPreferences("order_content", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putBoolean("order_content",true);
        editor.commit();
    }

    /**
     * 取出订单内容的flag
     * @return
     */
    public boolean isOrderContent(){
        SharedPreferences preferences = context.getSharedPreferences("order_content", Context.MODE_PRIVATE);
        if (preferences.getBoolean("order_content",false)){
            return true;
        }
        return false;
    }


}

/*
 * Static helpers that map a card-type string and integer status codes to booleans. isBeautyCard
 * parses its text argument, while the other three compare an int status against fixed constants.
 */
package com.example.lhp.bean;

import android.text.TextUtils;

public class JudgeFinallBean {
    private static final int CARD_BEAUTY= 1;
    private static final int CARD_HAIR= 2;

    /**
     * Null or empty text gives true, "1" gives true, "2" gives false, and any other number such as
     * "5" falls through to true. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static boolean isBeautyCard(String cardType){
        if(TextUtils.isEmpty(cardType)||Integer.parseInt(cardType)==CARD_BEAUTY){
            return true;
        }else if(Integer.parseInt(cardType)== CARD_HAIR){
            return false;
        }
        return true;
    }
    //判断加钱还是减钱的逻辑
    private static final int MONEY_ADD= 2;
    private static final int MONEY_REDUCE= 1;
    /**
     * MONEY_STORE shares the value 1 with MONEY_REDUCE, and MONEY_PRODUCT shares 2 with MONEY_ADD.
     * The same status number therefore reads as add or reduce in isAddMoney and as store or
     * product in the other two methods.
     */
    private static final int MONEY_STORE= 1;
    private static final int MONEY_PRODUCT= 2;
    private static final int MONEY_DEDUCTION= 3;
    /**
     * Only status 2 returns true. Statuses 1 and 3 and every other value return false.
     */
    public static boolean isAddMoney(int status){
        if(status==MONEY_ADD){
            return true;
        }else if(status==MONEY_REDUCE){
            return false;
        }else if(status==MONEY_DEDUCTION){
            return false;
        }else{
            return false;
        }
    }
    //判断你是否投资的存储或者消费
    public static boolean isStoreMoney(int status){
        if(status==MONEY_STORE){
            return true;
        }else if(status==MONEY_PRODUCT){
            return false;
        }else {
            return false;
        }
    }
    //判断是否查看详情
    public static boolean isLookDetailed(int status){
        // Status 1 gives true, while 2 and every other value give false, which matches
        // isStoreMoney case by case.
        if(status==MONEY_PRODUCT){
            return false;
        }else if(status==MONEY_STORE){
            return true;
        }
        return false;
    }
}

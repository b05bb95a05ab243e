/*
 * Maps a string to the upper-case initial used to group it: a leading letter gives itself in upper
 * case, a leading Chinese character gives the first letter of its toneless pinyin, and anything
 * else, including null or blank input, gives a space.
 */
package com.example.lhp.view.chooseClient;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    public static char getPinyinInitial(String content){

        if(content==null|| content.trim().length()==0 ){
            return ' ';
        }
        //得到内容的第一个字符
        char firstChar = content.toCharArray()[0];

        //如果首字母是大写字母
        if(Character.isUpperCase(firstChar)){
            //返回该字符
            return firstChar;
        }
        //如果是小写字母
        else if(Character.isLowerCase(firstChar)){
            //将其转换为大写字母并返回
            return Character.toUpperCase(firstChar);
        }
        //非字母情况下

        //存储拼音拼写信息
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);


        //判断是否是汉字
        String runningString = String.valueOf(firstChar);
        // Only characters in the CJK range U+4E00 to U+9FA5 are looked up; a digit or symbol falls
        // through to a space, and so does input such as " x", because the trim above only guards
        // against emptiness.
        if(runningString.matches("[\\u4E00-\\u9FA5]+")){
            try {
                String[] firstCharPinyin = PinyinHelper.toHanyuPinyinStringArray(firstChar,pinyinFormat);

                if(firstCharPinyin!=null&&firstCharPinyin[0]!=null){
                    return firstCharPinyin[0].charAt(0);
                }

            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                return ' ';
            }
        }
        //其他情况

        return ' ';
    }
}

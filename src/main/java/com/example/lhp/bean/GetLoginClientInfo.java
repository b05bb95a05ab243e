/*
 * Holds a login response: a token, a result flag with code and message, several jg-prefixed
 * strings, a firstLogin int, file upload and download URL strings, and a UserDetails object.
 * UserDetails nests its own UserVO, UserInformationVO, StoreVO and BiasTagList types, which are
 * separate from the like-named types in ClientInfoBean. Many of their fields have different types
 * there, so values cannot be copied between the two sets directly.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class GetLoginClientInfo {

    public static class UserDetails implements Serializable {

        public UserInformationVO userInformationVO;

        public StoreVO storeVO;

        public UserVO userVO;

        public List<BiasTagList> biasTagList;

        public String weddingday;

        public String birthday;

        /**
         * cityVo is a plain String here, while ClientInfoBean holds a CityVo object under the same
         * name.
         */
        public String cityVo;

        public boolean result;
        public String headImg;
        public String resultCode;
        public String resultMsg;
        private String sex;

        /**
         * Each tag carries its biasTag text and an int id.
         */
        public static class BiasTagList implements Serializable {
            public String biasTag;
            public int id;
        }

        public static class UserVO  implements Serializable {

            public int developId;
            public int dignityId;
            public String dignity;
            public int dutyId;
            public String firstNamePY;
            public int id;
            public String localAddress;
            public String mobile;
            public String name;
            public String nick;
            public String password;
            public boolean result;
            public String resultCode;
            public String resultMsg;
            public String sex;
            public String avatar;

            /**
             * lastComeTime is a boxed Long, so it stays null until set, whereas
             * UserInformationVO.lastComeTime below is a primitive long that defaults to 0.
             */
            public Long lastComeTime;
            public boolean status;
            public String storeId;

        }
        public static class ListRole  implements Serializable{
        }

        public static class UserInformationVO  implements Serializable{

            public int addressDefaultId;
            public String addressFull;
            public String ancestralHome;
            public String birthday;
            public String constellationId;
            public String economic;
            public String email;
            public String friends;
            public String habit;
            public String health;
            /**
             * height, weight, birthday and weddingday are Strings here, while
             * ClientInfoBean.UserInformationVO holds the same names as ints and longs.
             */
            public String height;
            public long lastComeTime;
            public long lastLoginTime;
            public String mark;
            public int ownId;
            public String period;
            public long registerTime;
            public int sduserKindId;
            public String weddingday;
            public String weight;
            public String bloodType;
            public boolean result;
            public String resultCode;
            public String resultMsg;

        }

        /**
         * Most values are Strings, including id, storesId, status, type, area and the trading
         * times, and developId is the only int. Any numeric or boolean check needs the string
         * parsed first.
         */
        public static class StoreVO  implements Serializable{

            public String addressFull;
            public String companyIntroduce;
            public String contact;
            public String county;
            public String creater;
            public String createtime;
            public int developId;
            public String dutyStaff;
            public String id;
            public String name;
            public String opentime;
            public String status;
            public String storerId;
            public String storesId;
            public String tradBeginTime;
            public String tradEndTime;
            public String type;
            public String visitService;
            public boolean result;
            public String resultCode;
            public String resultMsg;

            public String area;

            public String addressDefaultId;

            /**
             * These three lists hold Strings, whereas the matching lists in ClientInfoBean.StoreVO
             * hold nested object types.
             */
            public List<String> fileVOList;

            public List<String> storeBedVOList;
            public List<String> storeRoomVOList;

        }

        public static class ServiceVO  implements Serializable{
        }
    }

    public String token;
    public UserDetails userDetails;
    public boolean result;
    public String resultCode;
    public String resultMsg;
    public String jgStaffAppKey;
    public String jgUserAppKey;
    public String jgPassword;
    public String jgUserName;
    public String jgNickName;
    public String jgAvatar;
    /**
     * firstLogin is an int rather than a boolean, and it reads 0 until set.
     */
    public int  firstLogin;
    public String owlMagicFileUploadUrl;
    public String owlMagicFileDownloadUrl;



}

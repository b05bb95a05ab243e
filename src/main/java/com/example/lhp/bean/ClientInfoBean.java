/*
 * Groups a client's profile into one Serializable object. It holds top-level counters, birthday
 * and wedding day strings, a result flag with its code and message, and nested objects for the
 * user, extra user information, the store, the city and the tag lists. All data sits in public
 * fields with no methods, so values are read and written directly, and unset fields stay null, 0
 * or false. Every nested class also implements Serializable, so the whole object graph can be
 * serialized together.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientInfoBean implements Serializable {

    /**
     * This is the entry type for UserInformationVO.beautyPreferencesVOList; id and type are
     * strings here, not numbers.
     */
    public static final class BeautyPreferencesVOList implements Serializable {
        public String id;
        public String name;
        public String type;
    }

    /**
     * The reservation tallies and credit are plain ints, and no code here ties their values to one
     * another.
     */
    public int cancelreserve;
    public int completereserve;
    public int credit;
    public int reservationreserve;
    public int signinType;
    public boolean result;
    public String resultCode;
    public String resultMsg;
    public List<BiasTagList> biasTagList;

    /**
     * At this level birthday and weddingday are strings, while UserInformationVO keeps fields of
     * the same names as long values; the two copies have different types and are not linked.
     */
    public String birthday;

    public String sex;
    public String headImg;
    public StoreVO storeVO;
    public UserVO userVO;
    public String weddingday;
    public String onlyMark;

    public static final class UserVO implements Serializable {
        public String avatar;
        public String developId;
        public int dignityId;
        public int staffId;
        public String dignity;
        public int dutyId;
        public String firstNamePY;
        public int id;
        public long lastComeTime;
        public String localAddress;
        public String mobile;
        public String name;
        public String nick;
        public boolean result;
        public String resultCode;
        public String resultMsg;
        public String sex;
        public boolean status;
        public String storeId;
        public String password;

    }

    /**
     * Holds extra profile details. birthday, weddingday, registerTime and lastLoginTime are long
     * values, height and weight are ints, and beautyPreferencesVOList is declared as an ArrayList
     * rather than a List.
     */
    public static final class UserInformationVO implements Serializable {
        public String ancestralHome;
        public String economic;
        public String habit;
        public String health;
        public int height;
        public int addressDefaultId;
        public long lastLoginTime;
        public String mark;
        public String bloodType;
        public long ownId;
        public long weddingday;
        public String period;
        public String friends;
        public String addressFull;
        public String beautyPreferencesIds;
        public long registerTime;
        public int weight;
        public String email;
        public long birthday;
        public long constellationId;
        public String birthdayType;
        public long lastComeTime;
        public long sduserKindId;
        public ArrayList<BeautyPreferencesVOList> beautyPreferencesVOList;
        public boolean result;
        public String resultCode;
        public String resultMsg;
    }


    /**
     * createtime, opentime, tradBeginTime and tradEndTime are doubles, unlike the time strings
     * used at the top level of this class.
     */
    public static final class StoreVO implements Serializable {
        public double createtime;
        public int addressDefaultId;
        public String creater;
        public double opentime;
        public String storerId;
        public String addressFull;
        public String contact;
        public String county;
        public boolean result;
        public String resultCode;
        public String resultMsg;
        public String developId;

        public String companyIntroduce;
        public int id;
        public int storesId;
        public String name;
        public boolean status;
        public String dutyStaff;
        public boolean visitService;
        public double area;
        public int type;
        public double tradBeginTime;
        public double tradEndTime;


        public static final class StoreRoomVOList implements Serializable {
        }

        public static final class StoreBedVOList implements Serializable {
        }

        public static final class FileVOList implements Serializable {
        }

        public List<FileVOList> fileVOList;
        public List<StoreBedVOList> storeBedVOList;
        public List<StoreRoomVOList> storeRoomVOList;

    }

    public static final class BiasTagList implements Serializable {
    }

    /**
     * Splits a location into province, city and county. Each of the three nested types has the
     * same fields: an int codeid, a cityName string and an int parentid.
     */
    public static final class CityVo implements Serializable {
        public Province province;
        public City city;
        public County county;

        public String resultCode;
        public String resultMsg;
        public boolean result;

        public static final class County implements Serializable {
            public int codeid;
            public String cityName;
            public int parentid;
        }

        public static final class City implements Serializable {
            public int codeid;
            public String cityName;
            public int parentid;
        }

        public static final class Province implements Serializable {
            public int codeid;
            public String cityName;
            public int parentid;
        }
    }

    /**
     * These two fields are declared after the nested types, but like the fields above they belong
     * to the outer object.
     */
    public UserInformationVO userInformationVO;
    public CityVo cityVo;
}

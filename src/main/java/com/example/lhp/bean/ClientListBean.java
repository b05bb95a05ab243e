/*
 * Holds a client list in groups: each Client has a title and its Items, each with an id, name, tel
 * and avatar, and the outer object adds a result flag, code and message.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class ClientListBean  {
public static final class Client implements Serializable {
    public String title;

    public static final class Items  implements Serializable {
        public String tel;
        public int id;
        public String name;
        public String avatar;
    }
    public List<Items> items;
}

    public boolean result;

    public String resultCode;
    public String resultMsg;
    public List<Client> userList;
}

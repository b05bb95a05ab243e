package com.example.lhp.JMessage.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 用户关系 实体类，通过 User 列关联到 User
 */
@Table(name = "user_relation", id = "_id")
public class UserRelation extends Model {
    @Column(name = "User")
    public User user;

    public UserRelation() {
        super();
    }
}

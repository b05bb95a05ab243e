/*
 * Maps rows of the users table to a username and app key pair, reaches the UserMessage and
 * UserRelation rows that point back to a user through their User column, and finds a user by both
 * keys together.
 */
package com.example.lhp.JMessage.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * 用户 实体类
 */

@Table(name = "users", id = "_id")
public class User extends Model {
    @Column(name = "Username")
    public String username;

    @Column(name = "AppKey")
    public String appKey;

    public User() {
        super();
    }

    public User(String username, String appKey) {
        super();
        this.username = username;
        this.appKey = appKey;
    }


    public List<UserMessage> getUserMessages() {
        // getMany selects rows of the given class whose User column holds this row's id, so the
        // user must have been saved to have an id to match.
        return getMany(UserMessage.class, "User");
    }

    public List<UserRelation> getUserRelations() {
        return getMany(UserRelation.class, "User");
    }

    public static User findByUsernameAndAppKey(String username, String appKey) {
        // Both where clauses apply together, so the same username under a different app key is a
        // separate user and is not matched here.
        return new Select().from(User.class).where("Username = ?", username)
                .where("AppKey = ?", appKey).executeSingle();
    }
}

/*
 * Maps rows of the conversation table, keyed by an _id column, to objects holding an order number
 * and a target name, and finds one row by its order.
 */
package com.example.lhp.JMessage.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "conversation",id ="_id")
public class Conversation2 extends Model {
    @Column(name = "Orders")
    public Integer order;
    @Column(name = "Targetname")
    public String targetName;

    public Conversation2() {
        super();
    }

    public Conversation2(String targetName,int order) {
        super();
        this.targetName = targetName;
        this.order=order;
    }

    public static Conversation2 findByOrder(int order) {

        // The order is bound as a query argument rather than pasted into the SQL text;
        // executeSingle yields one matching row even if several share that order.
        return new Select().from(Conversation2.class).where("Orders = ?", order)
                .executeSingle();
    }

}

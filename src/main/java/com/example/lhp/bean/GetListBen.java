/*
 * Wraps a single public ArrayList of Integer values, which stays null until assigned.
 */
package com.example.lhp.bean;

import java.util.ArrayList;

public class GetListBen {

    public ArrayList<Integer> dataList;

}

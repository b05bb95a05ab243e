/*
 * Declares no fields or methods, so an instance carries nothing beyond what Object provides.
 */
package com.example.lhp.bean;

public class MoneyListDetailedBean {
}

/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.lhp.bean;

public class NullBean {

}

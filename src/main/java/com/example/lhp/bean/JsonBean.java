/*
 * A node with public code and name fields and a list of Beanlist children. Those children carry
 * code and name but no children of their own.
 */
package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable {
    public List<Beanlist> children;
    public String code;
    public String name;

    public final static class Beanlist implements Serializable {
        public String code;
        public String name;
    }
}

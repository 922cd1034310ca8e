/*
 * One category of the box: icon, id, name, sort key and its list of IconBean items.
 */
package com.dradatra.hqj.view.acti.box.been;

import java.util.List;

public class ClassifyBean {

    public String classifyicon;
    public int classifyid;
    public String classifyname;
    public int classifysort;
    public List<IconBean> item;

}

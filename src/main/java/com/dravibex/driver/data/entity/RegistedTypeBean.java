/*
 * Holds a list of RegistedTypeItemBean entries; setTypeList keeps the given reference and
 * getTypeList returns it, or null until it is set.
 */
package com.dravibex.driver.data.entity;

import java.util.List;

public class RegistedTypeBean {
    public List<RegistedTypeItemBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<RegistedTypeItemBean> typeList) {
        this.typeList = typeList;
    }

    private List<RegistedTypeItemBean> typeList;


}

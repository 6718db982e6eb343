/*
 * Holds one bank by name; getFieldIndexBy returns that same name, so the index key and the display
 * text always match.
 */
package com.dravibex.driver.data.entity;

import me.yokeyword.indexablerv.IndexableEntity;

// 银行 (银行索引列表按名称的首字母分组)
public class BankListItemBean implements IndexableEntity {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }
}

package com.zhengdiankeji.cydjsj.im;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Data-binding mapper of the IM module, named by AppDataBinderMapper.collectDependencies. The chat layout's binding
 * is mapped by the app's own mapper, so this module maps no layout and passes on to the adapters module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}

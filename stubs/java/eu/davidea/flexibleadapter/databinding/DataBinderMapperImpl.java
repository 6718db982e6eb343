// Stand-in for the data-binding mapper generated for FlexibleAdapter's data-binding module
// (eu.davidea.flexibleadapter.databinding; not served); written from its caller (AppDataBinderMapper.collectDependencies).
// The module has no binding layout of its own: it maps none and passes on to the adapters module it depends on.
package eu.davidea.flexibleadapter.databinding;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}

// Stand-in for the data-binding mapper generated for the MVVMHabit library module (me.goldze.mvvmhabit): not
// served; written from its caller (AppDataBinderMapper.collectDependencies). The module has no binding layout of
// its own: it maps none and passes on to the adapters module it depends on.
package me.goldze.mvvmhabit;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}

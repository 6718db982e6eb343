// Stand-in for the mapper the data-binding compiler generates for the app (androidx.databinding.DataBinderMapperImpl,
// which DataBindingUtil creates): no compiler runs here. It merges the app's mapper, the library mappers that
// mapper names, and the app's bindings of the orphan screens' layouts that its mapper lacks (OrphanBindings).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        addMapper(new com.zhengdiankeji.cydjsj.im.DataBinderMapperImpl());
        addMapper(new eu.davidea.flexibleadapter.databinding.DataBinderMapperImpl());
        addMapper(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        addMapper(new com.dravibex.driver.AppDataBinderMapper());
        addMapper(new com.dravibex.driver.databinding.OrphanBindings());
    }
}

// Stand-in for MVVMHabit (me.goldze.mvvmhabit) base.BaseModel, under its shrunk name c_2: not served; written from
// its callers (DataRepository extends it; nothing calls a member).
package me.goldze.mvvmhabit.base;

public class c_2 {
}

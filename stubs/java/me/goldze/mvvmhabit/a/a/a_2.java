// Stand-in for MVVMHabit (me.goldze.mvvmhabit) binding.command.BindingAction, under its shrunk name a.a.a_2: not
// served; written from its callers.
package me.goldze.mvvmhabit.a.a;

public interface a_2 {
    /** call */
    void a();
}

// Stand-in for MVVMHabit (me.goldze.mvvmhabit) binding.command.BindingCommand, under its shrunk name a.a.b_2: not
// served; written from its callers (a command around a BindingAction, run by the click adapter).
package me.goldze.mvvmhabit.a.a;

public class b_2<T> {
    private final a_2 execute;

    public b_2(a_2 execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) execute.a();
    }
}

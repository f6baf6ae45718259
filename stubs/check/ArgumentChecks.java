// Stand-in name for RxJava's ObjectHelper argument checks.
package check;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static int verifyPositive(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}

// Stand-in: the script interpreter's callable function (play-services-measurement).
package n5;

import java.util.List;

public abstract class i_2 implements o_2 {
    /** Calls the function in the scope with the argument expressions. */
    public abstract o_2 a(t.d_2 scope, List<o_2> arguments);

    @Override
    public String h() {
        return "function";
    }
}

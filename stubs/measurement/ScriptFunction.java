// Stand-in: the script interpreter's callable function (play-services-measurement).
package measurement;

import java.util.List;

public abstract class ScriptFunction implements ScriptValue {
    /** Calls the function in the scope with the argument expressions. */
    public abstract ScriptValue call(Scope scope, List<ScriptValue> arguments);

    @Override
    public String asString() {
        return "function";
    }
}

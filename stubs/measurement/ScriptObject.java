// Stand-in: the script interpreter's object, a map of named members (play-services-measurement).
package measurement;

import java.util.Map;

public class ScriptObject implements ScriptValue {
    private final Map<String, ScriptValue> members;

    public ScriptObject(Map<String, ScriptValue> members) {
        this.members = members;
    }

    /** Whether the object has the member. */
    public boolean has(String name) {
        return members.containsKey(name);
    }

    /** The member's value. */
    public ScriptValue get(String name) {
        return members.get(name);
    }

    @Override
    public String asString() {
        return "[object Object]";
    }
}

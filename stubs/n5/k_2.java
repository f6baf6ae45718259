// Stand-in: the script interpreter's object, a map of named members (play-services-measurement).
package n5;

import java.util.Map;

public class k_2 implements o_2 {
    private final Map<String, o_2> members;

    public k_2(Map<String, o_2> members) {
        this.members = members;
    }

    /** Whether the object has the member. */
    public boolean k(String name) {
        return members.containsKey(name);
    }

    /** The member's value. */
    public o_2 E(String name) {
        return members.get(name);
    }

    @Override
    public String h() {
        return "[object Object]";
    }
}

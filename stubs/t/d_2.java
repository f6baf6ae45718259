// Stand-in: the script interpreter's evaluation scope (play-services-measurement). Only plain values
// reach it from the project's code, and a value evaluates to itself.
package t;

import n5.o_2;

public class d_2 {
    public o_2 r(o_2 expression) {
        return expression;
    }
}

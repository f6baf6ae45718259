// Stand-in: the script interpreter's evaluation scope (play-services-measurement). Only plain values
// reach it from the project's code, and a value evaluates to itself.
package measurement;

public class Scope {
    public ScriptValue evaluate(ScriptValue expression) {
        return expression;
    }
}

// Stand-in: a value of the measurement SDK's small rule-script interpreter (play-services-measurement):
// its string form, and the script's true and false.
package measurement;

public interface ScriptValue {
    ScriptValue TRUE = new Bool(true);
    ScriptValue FALSE = new Bool(false);

    String asString();

    final class Bool implements ScriptValue {
        public final boolean value;

        Bool(boolean value) {
            this.value = value;
        }

        @Override
        public String asString() {
            return String.valueOf(value);
        }
    }
}

// Stand-in: the script interpreter's string value (play-services-measurement).
package measurement;

public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }
}

package app.constraints;

/**
 * Value class representing NetworkState.
 *
 */
public class NetworkState {
    /**
     * The fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hash.
     */
    public boolean mConnected;
    public boolean mValidated;
    public boolean mMetered;
    public boolean mNotRoaming;

    /**
     * @param connected  whether the network is connected
     * @param validated  whether the network is validated
     * @param metered    whether the network is metered
     * @param notRoaming whether the network is not roaming
     */
    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        mConnected = connected;
        mValidated = validated;
        mMetered = metered;
        mNotRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkState)) {
            return false;
        }

        NetworkState that = (NetworkState) o;
        // Subclasses pass the instanceof check, so they compare equal whenever the four flags
        // match.
        return mConnected == that.mConnected
                && mValidated == that.mValidated
                && mMetered == that.mMetered
                && mNotRoaming == that.mNotRoaming;
    }

    /**
     * Each flag adds a distinct power of 16 (1, 16, 256, 4096), so all 16 flag combinations hash
     * differently. For example, connected and metered gives 1 + 256 = 257. This agrees with
     * equals, which compares the same four flags.
     */
    @Override
    public int hashCode() {
        int result = mConnected ? 1 : 0;
        result += mValidated ? 16 : 0;
        result += mMetered ? 256 : 0;
        result += mNotRoaming ? 4096 : 0;
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]",
                mConnected, mValidated, mMetered, mNotRoaming);
    }
}

package status;

public final class StatusRules {

    /**
     * The reported status agrees with the record's when the two are equal.
     */
    public static boolean matches(int recordStatus, int reportedStatus) {
        return recordStatus == reportedStatus;
    }
}

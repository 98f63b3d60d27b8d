package cn.renrador.model.symbol;

/**
 * What a note was written with. The value is what NoteEntity stores; the ident prefixes names made
 * for that kind of note.
 */
public enum DeviceType {
    FINGER(0, "FINGER_"),
    PEN(1, "PEN_");

    private int value;

    private String deviceIdent;

    DeviceType(int value, String deviceIdent) {
        this.value = value;
        this.deviceIdent = deviceIdent;
    }

    /**
     * The type stored as value; an unknown value counts as FINGER.
     */
    public static DeviceType toDeviceType(int value) {
        for (DeviceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return FINGER;
    }

    public String getDeviceIdent() {
        return deviceIdent;
    }
}

package cn.renrador.model.symbol;

/**
 * The states a board recording goes through, as the recorder reports them.
 */
public enum RecordState {
    START,
    PAUSE,
    CONTINUE,
    END,
    CANCEL,
    CODING,
    SAVING,
    COMPLETE,
    ERROR,
    RESISTANCE
}

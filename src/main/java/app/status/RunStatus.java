package app.status;

/** A job's run state as SwitchMaps' table reads it: three constants by ordinal, Idle among them (the only one named). */
public enum RunStatus {
    Running, Idle, Done
}

package com.evvetra.dianjian.model.dj;

/**
 * A content entry of a task. No caller reads or sets a field of it: it is a Gson type only.
 */
public class TaskContentM {
}

package com.evvetra.dianjian.model.dj;

/**
 * A checked item of a task, posted in a JSON list. No caller reads or sets a field of it: it is a Gson type only.
 */
public class TaskContentItemM {
}

package com.evvetra.dianjian.activity.model;

/**
 * Event that a task was passed.
 */
public class TaskPassM {
}

package com.sysabex.dssgate.client.model;

/** What the dispatcher is started for. */
public enum ActionType {
    LOGIN
}

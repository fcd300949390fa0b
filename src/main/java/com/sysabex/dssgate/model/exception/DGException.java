package com.sysabex.dssgate.model.exception;

/** Thrown by DGLoginCoordinator when it is started without an app id or a host. */
public class DGException extends Exception {

    private final DGExceptionType type;

    public DGException(DGExceptionType type) {
        super(type.name());
        this.type = type;
    }

    public DGExceptionType getType() {
        return type;
    }
}
